/*
 * Declares settings state: readiness, enabled and flag switches, a count, tag membership and
 * removal, and a stored token.
 */
package pl.welratec.woodstock.deeplevel.settings.presenter.source;

public interface AppSettings {

    boolean isReady();

    void setEnabled(boolean enabled);

    boolean isClosed();

    void setFlag(boolean flag);

    int getCount();

    boolean contains(String tag);

    void setToken(String token);

    boolean remove(String tag);

    String getToken();
}
