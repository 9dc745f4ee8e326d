/*
 * Callback pair notified with a tag when an item is added or removed.
 */
package pl.welratec.woodstock.deeplevel.settings.presenter.source;

public interface ItemChangeListener {

    void onItemAdded(String tag);

    void onItemRemoved(String tag);
}
