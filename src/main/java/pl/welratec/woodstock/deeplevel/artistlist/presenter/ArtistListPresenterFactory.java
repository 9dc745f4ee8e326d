/*
 * Builds an artist list presenter for the given view. The single Realm repository instance feeds
 * both the interactor and the mapper, and the mapper uses the current language. New app
 * preferences built on the app context serve as the presenter's settings, and the favourites
 * singleton receives favourite changes.
 */
package pl.welratec.woodstock.deeplevel.artistlist.presenter;

import pl.welratec.woodstock.App;
import pl.welratec.woodstock.config.data.AppPreferences;
import pl.welratec.woodstock.config.data.EntertainmentMapper;
import pl.welratec.woodstock.config.data.FavoritesRepository;
import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.deeplevel.artistlist.ArtistListContract.ArtistListPresenterContract;
import pl.welratec.woodstock.deeplevel.artistlist.ArtistListContract.ArtistListViewContract;
import pl.welratec.woodstock.deeplevel.artistlist.data.ArtistListInteractor;

public class ArtistListPresenterFactory {

    public static ArtistListPresenterContract create(ArtistListViewContract view) {
        // A new preferences object is created on each call and is passed where the presenter
        // expects AppSettings.
        AppPreferences settings = new AppPreferences(App.appContext);
        RealmRepository repository = RealmRepository.INSTANCE;
        // The favourites repository records the favourite changes the presenter reports.
        return new ArtistListPresenterImpl(view, new ArtistListInteractor(repository, new EntertainmentMapper(repository, Language.Companion.getCurrent())), settings, FavoritesRepository.INSTANCE);
    }
}
