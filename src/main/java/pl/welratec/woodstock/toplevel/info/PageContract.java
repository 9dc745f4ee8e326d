package pl.welratec.woodstock.toplevel.info;

import pl.welratec.woodstock.toplevel.info.model.FaqItem;

/**
 * Callback loads a FAQ by id and stops loading. Listener shows the FAQ found.
 */
public interface PageContract {

    interface Callback {
        void loadFaq(String faqId);
        void stop();
    }

    interface Listener {
        void showFaq(FaqItem item);
    }
}
