package pl.welratec.woodstock.deeplevel.contract;

import java.util.List;

import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.deeplevel.settings.model.NotificationSetting;

/**
 * Screen contract: the view shows notification settings, languages and the reminder time, and the presenter
 * reacts to user changes and lifecycle calls.
 */
public interface DeepLevelContract {

    interface View {

        void showNotificationSettings(List<NotificationSetting> settings);

        void showLanguageList(Language[] values, int position);

        void showReminderTime(int minutes);

        void showReminderTimePicker(int minutes);

        void showLanguage(Language language);

        void restartApp();
    }

    interface Presenter {

        void onStart();

        void onTagChanged(String symbol, boolean newState);

        void onLanguageSelected(Language value);

        /**
         * The reminder lead time, in minutes.
         */
        void onReminderChanged(int minutes);

        void onLanguageMenuOpened();

        void onReminderTimeClicked();

        void onDestroy();
    }
}
