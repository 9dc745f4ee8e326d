package pl.welratec.woodstock.toplevel.info;

import java.util.List;

import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.toplevel.info.model.Notice;

/**
 * Contracts between the info screen and its presenter.
 */
public interface InfoContract {

    /**
     * showEmpty and showAlerts are alternative outcomes of one load. The progress calls bracket
     * that load.
     */
    interface View {
        void showAlerts(List<Notice> items);
        void showEmpty();
        void hideEmpty();
        void hideProgress();
    }

    interface Presenter {
        EntertainmentPresentation getItem(String id);
        void load();
        void stop();
        void open(String id);
    }
}
