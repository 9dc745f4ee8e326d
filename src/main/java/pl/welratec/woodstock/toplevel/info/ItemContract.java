package pl.welratec.woodstock.toplevel.info;

import java.util.List;

import pl.welratec.woodstock.toplevel.info.model.MenuItem2;

/**
 * Callback reports visibility and selection. Listener reports clicks and list changes.
 */
public interface ItemContract {

    interface Callback {
        void onShown();
        void onItemSelected(MenuItem2 item);
        void onHidden();
    }

    interface Listener {
        void onItemClicked(MenuItem2 item);
        void onItemsLoaded(List<MenuItem2> items);
        void onItemDeleted(MenuItem2 item);

    }
}
