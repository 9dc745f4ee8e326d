/*
 * Defines the two sides of the entertainment list screen: the view that the presenter drives and
 * the presenter that the view calls.
 */
package pl.welratec.woodstock.deeplevel.entertainmentlist;

import java.util.Date;
import java.util.List;

import pl.welratec.woodstock.model.EntertainmentPresentation;
import org.joda.time.DateTime;

public interface EntertainmentListContract {

    /**
     * showEntertainments receives the unfiltered list and setFilteredEntertainments the list after
     * filtering. setDates receives one entry per distinct start day.
     */
    interface EntertainmentListView {

        void showEntertainments(List<EntertainmentPresentation> entertainments);

        void setFilteredEntertainments(List<EntertainmentPresentation> entertainments);

        void showMessage(String message);

        void showError();

        void showEmptyState();

        void showContent();

        void setDates(List<Date> dates);

        void setCurrentDate(Date date);

        void setDayName(String name);

        void hideLoading();

        void scrollToPosition(int position);

        void setCalendarExpanded(boolean expanded);
    }

    interface Presenter {

        /**
         * Stage and genre ids are the selected filters; tag and day narrow the same
         * list.
         */
        void loadEntertainments(String tagId, String day, String[] stageIds, String[] genreIds);

        /**
         * Like refilterEntertainments, but it also matches a search query. Both run synchronously
         * on the caller's thread.
         */
        void filterEntertainments(List<EntertainmentPresentation> entertainments, String searchQuery, String tagId, String day, String[] stageIds, String[] genreIds);

        void refilterEntertainments(List<EntertainmentPresentation> entertainments, String tagId, String day, String[] stageIds, String[] genreIds);

        /**
         * Never returns null: an unknown id yields a presentation holding only that id.
         */
        EntertainmentPresentation findEntertainment(List<EntertainmentPresentation> entertainments, String entertainmentId);

        void scrollToDate(List<EntertainmentPresentation> entertainments, Date date);

        void showDay(DateTime day);

        void handleReminder(EntertainmentPresentation entertainment, boolean remind);

        /**
         * Drops the view and stops the background load started by loadEntertainments.
         */
        void detach();

        /**
         * The flag is inverted before it reaches the view: true collapses the calendar.
         */
        void toggleCalendar(boolean isExpanded);

        void closeCalendar();
    }


}
