package pl.welratec.woodstock.deeplevel.entertainment;

import pl.welratec.woodstock.model.EntertainmentPresentation;

/**
 * Presenter is implemented by EntertainmentPresenter; EntertainmentScreen is implemented by the
 * fragment.
 */
public interface EntertainmentContract {

    interface Presenter {

        void loadEntertainment(String id);

        void showEntertainment(EntertainmentPresentation presentation);

        void detach();
    }

    interface EntertainmentScreen {

        void showDetails(EntertainmentPresentation presentation);

        void hideProgress();
    }
}
