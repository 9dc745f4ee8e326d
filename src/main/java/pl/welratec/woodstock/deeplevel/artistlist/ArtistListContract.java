/*
 * Declares the two sides of the artist list screen. The presenter loads, filters, toggles
 * favourites and looks up artists by id, and it reports its results back through the view's show
 * and hide calls.
 */
package pl.welratec.woodstock.deeplevel.artistlist;

import java.util.List;

import pl.welratec.woodstock.model.ArtistPresentation;
import pl.welratec.woodstock.model.EntertainmentPresentation;

public interface ArtistListContract {

    interface ArtistListPresenterContract {

        EntertainmentPresentation findArtist(String id);

        void load();

        void toggleFavourite(ArtistPresentation item, boolean isFavourite);

        void destroy();

        void filter(String value);
    }

    interface ArtistListViewContract {

        void hideProgress();

        void showLoadError();

        void showArtists(List<ArtistPresentation> artists);

        void showMessage(String message);

        void hideEmptyView();

        void showEmptyView();
    }
}
