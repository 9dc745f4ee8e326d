package pl.welratec.woodstock.deeplevel.settings.presenter.source;

/**
 * Callback taking the new reminder lead time in minutes; this interface enforces no range on it.
 */
public interface ReminderTimeListener {

    /**
     * Implementations get the value as passed, including 0 or a negative number.
     */
    void onReminderTimeChanged(int minutes);
}
