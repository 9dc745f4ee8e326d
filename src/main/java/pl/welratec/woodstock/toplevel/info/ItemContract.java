/*
 * Pairs a Callback that starts, stops and opens FAQ items with a Listener that shows FAQ lists and
 * opens an item's link or FAQ page.
 */
package pl.welratec.woodstock.toplevel.info;

import java.util.List;

import pl.welratec.woodstock.toplevel.info.model.FaqItem;

public interface ItemContract {

    interface Callback {
        void start();
        void openInfo(FaqItem item);
        void stop();
    }

    interface Listener {
        void openLink(FaqItem item);
        void showInfos(List<FaqItem> items);
        void openFaq(FaqItem item);

    }
}
