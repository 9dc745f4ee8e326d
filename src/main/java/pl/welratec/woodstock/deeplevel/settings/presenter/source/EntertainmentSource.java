package pl.welratec.woodstock.deeplevel.settings.presenter.source;

import io.reactivex.Flowable;

import java.util.List;

import pl.welratec.woodstock.deeplevel.settings.model.NotificationSetting;

/**
 * Supplies entertainment notification settings as a List wrapped in Flowable.
 */
public interface EntertainmentSource {

    Flowable<List<NotificationSetting>> loadEntertainments();
}
