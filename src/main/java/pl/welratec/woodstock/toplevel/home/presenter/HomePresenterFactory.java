/*
 * Builds a HomePresenter from app-wide pieces and returns it as a HomeContract.Navigator.
 * HomePresenter has package access, so callers outside this package reach it only through this
 * factory.
 */
package pl.welratec.woodstock.toplevel.home.presenter;

import org.jetbrains.annotations.NotNull;

import pl.welratec.woodstock.App;
import pl.welratec.woodstock.BaseApplication;
import pl.welratec.woodstock.config.data.AppPreferences;
import pl.welratec.woodstock.config.data.FavoriteChangeListener;
import pl.welratec.woodstock.config.data.EntertainmentMapper;
import pl.welratec.woodstock.config.data.FavoritesRepository;
import pl.welratec.woodstock.config.data.ImageUrlRepository;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.toplevel.home.HomeContract;
import pl.welratec.woodstock.toplevel.home.data.BannerDataSource;
import pl.welratec.woodstock.toplevel.home.data.HomeDataMapper;
import pl.welratec.woodstock.toplevel.home.source.ItemSource;

public class HomePresenterFactory {

    /**
     * Wires the presenter from shared singletons (RealmRepository, FavoritesRepository), the
     * current language and new preference, mapper and image sources; the returned Navigator does
     * nothing until start is called.
     */
    @NotNull
    public static HomeContract.Navigator create(@NotNull HomeContract.HomeView view, UiConfig uiConfig) {
        // One new AppPreferences on the application context serves two roles: the mapper's
        // preferences and the presenter's AppSettings.
        AppPreferences preferences = new AppPreferences(App.appContext);

        RealmRepository realm = RealmRepository.INSTANCE;

        // The language is read once here, and the mappers built below keep it for the life of this
        // presenter.
        Language lang = Language.Companion.getCurrent();

        FavoritesRepository favoritesRepository = FavoritesRepository.INSTANCE;

        // The FavoritesRepository singleton is the listener that both favourite methods notify.
        @NotNull FavoriteChangeListener notifier = favoritesRepository;

        // HomeDataMapper supplies both fetchItem and fetchEvents; it and its EntertainmentMapper
        // share the same realm and language.
        @NotNull ItemSource contentInteractor = new HomeDataMapper(
                realm,
                lang,
                preferences, new EntertainmentMapper(realm, lang));
        // ImageUrlRepository fills the sponsor source slot and BannerDataSource fills the banner
        // slot; both are built on the realm and BaseApplication.cloudinary.
        ImageUrlRepository imageUrlRepository = new ImageUrlRepository(realm, BaseApplication.cloudinary);
        BannerDataSource bannerDataSource = new BannerDataSource(realm, BaseApplication.cloudinary);
        return new HomePresenter(view, notifier, contentInteractor, preferences, imageUrlRepository, bannerDataSource, uiConfig);
    }
}
