/*
 * Wires the entertainment list presenter to its concrete collaborators: a list repository and
 * mapper over RealmRepository.INSTANCE using the current language, the shared FavoritesRepository
 * instance and an AppPreferences built on the application context. Each createPresenter call
 * builds a new presenter, repository and mapper.
 */
package pl.welratec.woodstock.deeplevel.entertainmentlist.presentation;

import pl.welratec.woodstock.App;
import pl.welratec.woodstock.config.data.AppPreferences;
import pl.welratec.woodstock.config.data.EntertainmentMapper;
import pl.welratec.woodstock.config.data.FavoritesRepository;
import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.deeplevel.entertainmentlist.EntertainmentListContract;
import pl.welratec.woodstock.deeplevel.entertainmentlist.data.EntertainmentListRepository;

public class EntertainmentListPresenterFactory {

    public static EntertainmentListContract.Presenter createPresenter(EntertainmentListContract.EntertainmentListView view) {
            return new EntertainmentListPresenter(view, new EntertainmentListRepository(RealmRepository.INSTANCE, new EntertainmentMapper(RealmRepository.INSTANCE, Language.Companion.getCurrent())), FavoritesRepository.INSTANCE, new AppPreferences(App.appContext));
    }
}
