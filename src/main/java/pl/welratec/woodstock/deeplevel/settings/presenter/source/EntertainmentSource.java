package pl.welratec.woodstock.deeplevel.settings.presenter.source;

import io.b.c_2;

import java.util.List;

import pl.welratec.woodstock.deeplevel.settings.model.NotificationSetting;

/**
 * Supplies entertainment notification settings as a List wrapped in c_2.
 */
public interface EntertainmentSource {

    c_2<List<NotificationSetting>> loadEntertainments();
}
