package pl.welratec.woodstock.deeplevel.entertainmentlist;

import java.util.Date;
import java.util.List;

import pl.welratec.woodstock.model2.EntertainmentPresentation;
import org.joda.time.DateTime;

/**
 * Contract between the entertainment list screen and its presenter.
 */
public interface EntertainmentListContract {

    interface View2 {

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

        void setProgressVisible(boolean isVisible);
    }

    interface Presenter {

        /**
         * Stages and categories are arrays of selected filters; day and place narrow the same
         * list.
         */
        void loadEntertainments(String day, String place, String[] stages, String[] categories);

        /**
         * Like refilterEntertainments but also matches the search query, and shows the empty state
         * when nothing remains.
         */
        void filterEntertainments(List<EntertainmentPresentation> entertainments, String searchQuery, String day, String place, String[] stages, String[] categories);

        void refilterEntertainments(List<EntertainmentPresentation> entertainments, String day, String place, String[] stages, String[] categories);

        /**
         * Never returns null: an unknown id yields a bare presentation holding only that id.
         */
        EntertainmentPresentation findEntertainment(List<EntertainmentPresentation> entertainments, String entertainmentId);

        void scrollToDate(List<EntertainmentPresentation> entertainments, Date date);

        void showDay(DateTime day);

        void handleReminder(EntertainmentPresentation entertainment, boolean remind);

        void detach();

        /**
         * The flag is inverted before it reaches the view: true hides the progress indicator.
         */
        void setLoading(boolean fromLoadNewData);

        void stopLoading();
    }


}
