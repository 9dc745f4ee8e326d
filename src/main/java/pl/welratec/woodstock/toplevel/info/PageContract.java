package pl.welratec.woodstock.toplevel.info;

import pl.welratec.woodstock.toplevel.info.model.FaqItem;

/**
 * Callback carries link taps and retry. Listener carries item selection.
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
