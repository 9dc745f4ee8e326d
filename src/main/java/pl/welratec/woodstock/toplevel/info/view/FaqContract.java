package pl.welratec.woodstock.toplevel.info.view;

/**
 * Contract between a FAQ link page and its presenter. The view gets the page URL through the
 * InfoActions calls: onOpen once the item is loaded, onDetails and onRead on request.
 */
public interface FaqContract {

    interface View extends InfoContract.InfoActions {
    }

    interface Presenter {
        /**
         * faqId is the id that FAQLinkDetailsFragment receives under its "ID" argument.
         */
        void loadFaq(String faqId);

        void openDetails();

        void read();

        /**
         * FAQLinkDetailsFragment calls this from onDestroyView, then drops the presenter.
         */
        void stop();
    }
}
