/*
 * Builds the settings presenter and its collaborators. One AppPreferences made from the context is
 * shared by the presenter and the settings provider, and the shared RealmRepository instance backs
 * both the reminder rescheduler and the settings source. The provider is fixed to the language
 * that is current when create runs.
 */
package pl.welratec.woodstock.deeplevel.presenter;

import android.content.Context;

import pl.welratec.woodstock.config.data.AppPreferences;
import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.deeplevel.contract.DeepLevelContract;
import pl.welratec.woodstock.deeplevel.data.NotificationSettingsProvider;
import pl.welratec.woodstock.deeplevel.data.FavouriteNotifier;
import pl.welratec.woodstock.deeplevel.data.TagSender;
import pl.welratec.woodstock.deeplevel.settings.presenter.source.NotificationSettingSource;
import pl.welratec.woodstock.deeplevel.settings.presenter.source.ReminderTimeListener;

public class PresenterFactory {

    public static DeepLevelContract.Presenter create(DeepLevelContract.View view, Context context) {
        AppPreferences prefs = new AppPreferences(context);
        ReminderTimeListener notifier = new FavouriteNotifier(RealmRepository.INSTANCE);
        TagSender sender = new TagSender();
        NotificationSettingSource source = new NotificationSettingsProvider(RealmRepository.INSTANCE, Language.Companion.getCurrent(), prefs);
        return new DeepLevelPresenter(view, prefs, source, sender, notifier);
    }
}
