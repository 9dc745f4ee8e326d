/*
 * Drives the settings screen. onStart shows the stored reminder time and language, then loads
 * notification settings on a background looper and hands each list to the view on the main thread.
 * User actions are written to AppPreferences and passed on: switch changes go to the tag sender,
 * reminder changes go to the reminder listener, and a language pick updates the app resources'
 * locale and restarts the app. onDestroy disposes the stream on the background thread, quits that
 * looper and drops the view.
 */
package pl.welratec.woodstock.deeplevel.presenter;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.HandlerThread;
import android.util.DisplayMetrics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Scheduler;

import java.util.List;
import java.util.Locale;

import pl.welratec.woodstock.App;
import pl.welratec.woodstock.config.data.AppPreferences;
import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.deeplevel.contract.DeepLevelContract;
import pl.welratec.woodstock.deeplevel.settings.model.NotificationSetting;
import pl.welratec.woodstock.deeplevel.settings.presenter.source.NotificationSettingSource;
import pl.welratec.woodstock.deeplevel.settings.presenter.source.ItemChangeListener;
import pl.welratec.woodstock.deeplevel.settings.presenter.source.ReminderTimeListener;

class DeepLevelPresenter implements DeepLevelContract.Presenter {

    /**
     * Set to null in onDestroy; deliverSettings checks for null, so a list arriving after that is
     * dropped.
     */
    private DeepLevelContract.View view;

    private final AppPreferences preferences;

    private final NotificationSettingSource settingsSource;

    private final ItemChangeListener tagSender;

    private final ReminderTimeListener notifier;

    private Disposable disposable;

    /**
     * Set only in onStart, and onDestroy posts to it, so onStart must have run before onDestroy.
     */
    private Scheduler scheduler;

    DeepLevelPresenter(DeepLevelContract.View view,
                       AppPreferences preferences,
                       NotificationSettingSource settingsSource,
                       ItemChangeListener tagSender,
                       ReminderTimeListener notifier) {
        this.view = view;
        this.preferences = preferences;
        this.settingsSource = settingsSource;
        this.tagSender = tagSender;
        this.notifier = notifier;
    }

    @Override
    public void onStart() {
        view.showReminderTime(preferences.getConcertNotificationTime());
        String language = preferences.getLanguage();
        view.showLanguage(Language.fromSymbol(language));
        // A new HandlerThread is created and started on every onStart; onDestroy quits it.
        final HandlerThread backgroundThread = new HandlerThread("backgroundThread");
        if (!backgroundThread.isAlive()) backgroundThread.start();
        scheduler = AndroidSchedulers.from(backgroundThread.getLooper());
        // Load on the background looper, deliver on the main thread.
        disposable = settingsSource.loadNotificationSettings()
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<NotificationSetting>>) settings -> {
                    this.deliverSettings(settings);
                }, (Consumer<Throwable>) Throwable::printStackTrace);
    }

    @Override
    public void onReminderChanged(int minutes) {
        view.showReminderTime(minutes);
        // The view is updated first, then the new minutes are saved, then the notifier reschedules
        // favourites using them.
        preferences.setConcertNotificationTime(minutes);
        notifier.onReminderTimeChanged(minutes);
    }

    @Override
    public void onTagChanged(String symbol, boolean newState) {
        if (newState) {
            tagSender.onItemAdded(symbol);
        } else {
            tagSender.onItemRemoved(symbol);
        }
        // Saved under the symbol, which is the same key NotificationSettingsProvider reads, so the
        // next load shows this switch state.
        preferences.setBooleanByKey(newState, symbol);
    }

    @Override
    public void onLanguageSelected(Language value) {
        view.showLanguage(value);
        preferences.setLanguage(value.getSymbol());
        // The language symbol is used as the Locale's language code.
        applyLocale(new Locale(value.getSymbol()));
        view.restartApp();
    }

    @Override
    public void onLanguageMenuOpened() {
        Language[] languages = Language.values();
        // If the stored symbol matches no language, EN stays selected; otherwise the first match
        // wins.
        int selectedIndex = Language.EN.ordinal();
        for (int i = 0; i < languages.length; i++) {
            if (preferences.getLanguage().equals(languages[i].getSymbol())) {
                selectedIndex = i;
                break;
            }
        }
        view.showLanguageList(languages, selectedIndex);
    }

    @Override
    public void onReminderTimeClicked() {
        view.showReminderTimePicker(preferences.getConcertNotificationTime());
    }

    private void applyLocale(Locale locale) {
        Resources res = App.appContext.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Above JELLY_BEAN_MR1 the setter is used; at or below it, the public locale field is
        // assigned instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(locale);
        } else {
            conf.locale = locale;
        }
        res.updateConfiguration(conf, dm);
    }

    private void deliverSettings(List<NotificationSetting> settings) {
        if (view != null) view.showNotificationSettings(settings);
    }

    @Override
    public void onDestroy() {
        // Runs as a message on the background looper, so the dispose and the quit happen only
        // after any work already queued there. The view is cleared at once on the calling thread.
        scheduler.scheduleDirect(() -> {
                    if (disposable != null) {
                        disposable.dispose();
                        disposable = null;
                    }
                    // This runs on onStart's thread, which ends once this message is done.
                    android.os.Looper.myLooper().quit();
                }
        );
        view = null;
    }
}
