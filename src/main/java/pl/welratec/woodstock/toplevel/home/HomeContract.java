package pl.welratec.woodstock.toplevel.home;

import java.util.List;

import pl.welratec.woodstock.model2.ArtistPresentation;
import pl.welratec.woodstock.model2.EntertainmentPresentation;
import pl.welratec.woodstock.toplevel.home.model.EventDate;
import pl.welratec.woodstock.toplevel.home.model.Section;
import pl.welratec.woodstock.toplevel.home.model.PlacePresentation;
import pl.welratec.woodstock.toplevel.home.model.Tile;
import pl.welratec.woodstock.toplevel.home.model.Link;

public interface HomeContract {
    /**
     * Display calls a home screen must handle; progress, empty and content states are switched by
     * separate show and hide calls.
     */
    interface View2 {
        void showProgress();
        void hideProgress();
        void showEmpty();
        void hideEmpty();
        void showError();
        void showDate(long time);
        void showTitle(String title);
        void showHeader(String title, String image);
        void showSellers(List<Tile> tile);
        void showBanner(String banner);
        void showEvents(List<ArtistPresentation> artistPresentationList);
        void showStages(List<PlacePresentation> stages);
        void clearContent();
        void showCategories(List<Section> genres);
        void hideContent();
        void showDays(List<EventDate> eventDates);
        void showGenres(List<String> genres);
        void showBanners(List<Link> links);
        void dismiss();
        void showDoNotMiss(List<EntertainmentPresentation> entertainments);
        void showNowPlaying(List<EntertainmentPresentation> entertainments);
    }

    /**
     * User actions from the home screen, including favourite toggles, opening a tile or banner,
     * refresh and close.
     */
    interface Navigator {
        void setSellerFavourite(EntertainmentPresentation sellerPresentation, boolean favourite);
        void setEventFavourite(ArtistPresentation artistPresentation, boolean favoured);
        void openSeller(Tile tile);
        void openBanner(Link link);
        void onRefresh();
        void onClose();
    }
}
