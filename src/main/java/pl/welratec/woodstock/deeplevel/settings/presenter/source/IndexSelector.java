package pl.welratec.woodstock.deeplevel.settings.presenter.source;

/**
 * Callback taking a single position; this interface enforces no range on it.
 */
public interface IndexSelector {

    void select(int index);
}
