/*
 * Declares both sides of the home screen contract. HomeView receives display calls with the lists,
 * galleries, messages and errors to render, and Navigator carries the user's actions back to
 * whatever drives the screen.
 */
package pl.welratec.woodstock.toplevel.home;

import java.util.List;

import pl.welratec.woodstock.model.ArtistPresentation;
import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.toplevel.home.model.EventDate;
import pl.welratec.woodstock.toplevel.home.model.Section;
import pl.welratec.woodstock.toplevel.home.model.PlacePresentation;
import pl.welratec.woodstock.toplevel.home.model.Tile;
import pl.welratec.woodstock.toplevel.home.model.Link;

public interface HomeContract {
    /**
     * Display calls a home screen must handle: its galleries and sections, messages, the load
     * error and opening a reference.
     */
    interface HomeView {
        void showGenresGallery();
        void showCalendarGallery();
        void showLoadError();
        void restoreScrollPosition();
        void hideCountdown();
        void showDate(long time);
        void showMessage(String message);
        /**
         * Receives a reference as a type string plus an id, the same pair a Tile carries in
         * HomeDataMapper.
         */
        void openReference(String referenceType, String referenceId);
        void showPosters(List<Tile> posters);
        void showBanner(String banner);
        /**
         * Despite its name, this takes artist presentations, the type HomeDataMapper builds for
         * scheduled sessions.
         */
        void showEvents(List<ArtistPresentation> artistPresentationList);
        void showStages(List<PlacePresentation> stages);
        void showArtistsGallery();
        void showGenres(List<Section> genres);
        void showStagesGallery();
        void showDays(List<EventDate> eventDates);
        /**
         * Receives ready image URLs rather than model objects.
         */
        void showSponsors(List<String> sponsorImageUrls);
        void showBanners(List<Link> links);
        void hideSocialMedia();
        void showDoNotMiss(List<EntertainmentPresentation> entertainments);
        void showNowPlaying(List<EntertainmentPresentation> entertainments);
    }

    /**
     * User actions from the home screen, including favourite toggles, opening a poster or banner,
     * start and stop.
     */
    interface Navigator {
        /**
         * Both favourite setters receive the new state explicitly rather than toggling, so a
         * caller must pass the value it wants stored.
         */
        void setEntertainmentFavourite(EntertainmentPresentation entertainment, boolean favourite);
        void setEventFavourite(ArtistPresentation artistPresentation, boolean favoured);
        /**
         * openPoster takes a Tile and openBanner takes a Link, the same element types that are
         * passed to showPosters and showBanners.
         */
        void openPoster(Tile tile);
        void openBanner(Link link);
        void stop();
        void start();
    }
}
