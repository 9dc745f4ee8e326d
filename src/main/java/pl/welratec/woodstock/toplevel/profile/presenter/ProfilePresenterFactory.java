/*
 * Builds a ProfilePresenter for the given view. Each call pairs the shared FavoritesRepository
 * instance with a new AppPreferences over the application context.
 */
package pl.welratec.woodstock.toplevel.profile.presenter;

import pl.welratec.woodstock.App;
import pl.welratec.woodstock.config.data.AppPreferences;
import pl.welratec.woodstock.config.data.FavoritesRepository;
import pl.welratec.woodstock.toplevel.profile.ProfileContract;

public class ProfilePresenterFactory {

    public static ProfilePresenter create(ProfileContract.ProfileView view) {
        AppPreferences preferences = new AppPreferences(App.appContext);
        return new ProfilePresenter(view, FavoritesRepository.INSTANCE, preferences);
    }
}
