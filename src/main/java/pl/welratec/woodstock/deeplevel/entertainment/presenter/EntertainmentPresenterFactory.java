/*
 * Wires one presenter to a screen. The shared RealmRepository instance feeds an
 * EntertainmentMapper, built with the current language, and an EntertainmentRepository, which the
 * new EntertainmentPresenter uses as its data source. Each call builds a fresh object graph around
 * that shared repository.
 */
package pl.welratec.woodstock.deeplevel.entertainment.presenter;

import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.deeplevel.entertainment.EntertainmentContract;
import pl.welratec.woodstock.deeplevel.entertainment.data.EntertainmentRepository;
import pl.welratec.woodstock.config.data.EntertainmentMapper;

public class EntertainmentPresenterFactory {
    public static EntertainmentPresenter createPresenter(EntertainmentContract.EntertainmentScreen view) {
        RealmRepository repository = RealmRepository.INSTANCE;
        return new EntertainmentPresenter(view,
                new EntertainmentRepository(repository,
                        new EntertainmentMapper(repository, Language.Companion.getCurrent())));

    }
}
