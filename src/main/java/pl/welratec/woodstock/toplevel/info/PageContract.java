package pl.welratec.woodstock.toplevel.info;

import pl.welratec.woodstock.toplevel.info.model.MenuItem2;

/**
 * Callback carries link taps and retry. Listener carries item selection.
 */
public interface PageContract {

    interface Callback {
        void onLinkClicked(String link);
        void onRetry();
    }

    interface Listener {
        void onItemSelected(MenuItem2 item);
    }
}
