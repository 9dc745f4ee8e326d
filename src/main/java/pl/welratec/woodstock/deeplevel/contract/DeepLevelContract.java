package pl.welratec.woodstock.deeplevel.contract;

import java.util.List;

import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.deeplevel.settings.model.NotificationSetting;

/**
 * Screen contract: the view shows artists, languages and the reminder page, and the presenter
 * reacts to user changes and lifecycle calls.
 */
public interface DeepLevelContract {

    interface View {

        void showArtists(List<NotificationSetting> settings);

        void showLanguageList(Language[] values, int position);

        void setCurrentPage(int position);

        void setSavedPage(int position);

        void showLanguage(Language language);

        void showProgress();
    }

    interface Presenter {

        void onStart();

        void onTagChanged(String symbol, boolean newState);

        void onLanguageSelected(Language value);

        /**
         * The position is treated as a number of hours by the presenter.
         */
        void onReminderChanged(int position);

        void onLanguageMenuOpened();

        void onPositionRestored();

        void onDestroy();
    }
}
