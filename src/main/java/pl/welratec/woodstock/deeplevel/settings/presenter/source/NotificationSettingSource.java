package pl.welratec.woodstock.deeplevel.settings.presenter.source;

import io.reactivex.Flowable;

import java.util.List;

import pl.welratec.woodstock.deeplevel.settings.model.NotificationSetting;

/**
 * Supplies the notification settings as a List wrapped in Flowable.
 */
public interface NotificationSettingSource {

    /**
     * Each emission is a whole list, not one changed setting.
     */
    Flowable<List<NotificationSetting>> loadNotificationSettings();
}
