/*
 * Pairs the Presenter, which loads, filters, finds and marks events and controls scrolling and the
 * calendar, with the ProfileView it drives. The view forwards user actions to the presenter. The
 * presenter answers with show, hide, scroll and calendar calls on the view. ProfilePresenter
 * implements Presenter and takes its ProfileView through its constructor.
 */
package pl.welratec.woodstock.toplevel.profile;

import java.util.Date;
import java.util.List;

import pl.welratec.woodstock.model.EntertainmentPresentation;
import org.joda.time.DateTime;

/**
 * Contract between the profile event list view and its presenter.
 */
public interface ProfileContract {

    /**
     * Actions the view forwards to the presenter.
     */
    interface Presenter {
        void collapseCalendar();
        void detach();
        /**
         * In ProfilePresenter, excluded stages and genres and the query narrow the list. The
         * result goes to showFavourites, followed by either showEmptyState or hideEmptyState.
         */
        void filterEvents(List<EntertainmentPresentation> events, String query, String[] excludedStages, String[] excludedGenres);
        void scrollToDate(List<EntertainmentPresentation> events, Date date);
        void onDateSelected(DateTime date);
        /**
         * In ProfilePresenter, alarm decides whether timing messages are shown, while the change
         * is passed to the favourites source in every case.
         */
        void notifyEvent(EntertainmentPresentation event, boolean alarm);
        void toggleCalendar(boolean expanded);
        void loadEvents(String[] excludedStages, String[] excludedGenres);
        EntertainmentPresentation findEvent(List<EntertainmentPresentation> events, String id);
    }

    /**
     * Methods the presenter calls on the view.
     */
    interface ProfileView {
        void showEvents(List<EntertainmentPresentation> events);
        void showFavourites(List<EntertainmentPresentation> reminders);
        void showDates(List<Date> dates);
        void showEmptyMessage(String message);
        void showDate(Date date);
        void showMessage(String message);
        void setCalendarExpanded(boolean expanded);
        void showEmptyState();
        void hideEmptyState();
        void setCalendarHeaderVisible(boolean visible);
        void hideProgress();
        void showLoadError();
        void scrollToTop();
        void scrollToPosition(int position);
    }
}
