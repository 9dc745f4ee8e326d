package pl.welratec.woodstock.deeplevel.entertainment;

import pl.welratec.woodstock.model2.EntertainmentPresentation;

/**
 * EntertainmentView is the presenter side, implemented by EntertainmentPresenter;
 * EntertainmentScreen is implemented by the fragment.
 */
public interface EntertainmentContract {

    interface EntertainmentView {

        void loadEntertainment(String id);

        void showEntertainment(EntertainmentPresentation presentation);

        void hideProgress();
    }

    interface EntertainmentScreen {

        void showDetails(EntertainmentPresentation presentation);

        void showLoading();
    }
}
