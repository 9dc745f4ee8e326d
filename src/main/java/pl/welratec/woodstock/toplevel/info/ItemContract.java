package pl.welratec.woodstock.toplevel.info;

import java.util.List;

import pl.welratec.woodstock.toplevel.info.model.MenuItem2;

/**
 * Callback reports visibility and selection. Listener reports clicks and list changes.
 */
public interface ItemContract {

    interface Callback {
        void start();
        void openInfo(MenuItem2 item);
        void stop();
    }

    interface Listener {
        void openLink(MenuItem2 item);
        void showInfos(List<MenuItem2> items);
        void openFaq(MenuItem2 item);

    }
}
