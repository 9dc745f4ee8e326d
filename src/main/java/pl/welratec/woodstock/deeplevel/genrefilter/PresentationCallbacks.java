/*
 * Two callback contracts for the genre filter screen: ViewListener receives stage and genre lists,
 * results text and the enabled state of the show-results control, while ActionListener receives
 * the user's clear, apply and done actions.
 */
package pl.welratec.woodstock.deeplevel.genrefilter;

import java.util.List;

import pl.welratec.woodstock.deeplevel.genrefilter.model.GenrePresentation;
import pl.welratec.woodstock.deeplevel.genrefilter.model.StagePresentation;

public interface PresentationCallbacks {

    interface ViewListener {
        
        void enableShowResults();

        void showGenres(List<GenrePresentation> genres);
        
        void showResultsText(String text);

        void disableShowResults();
        
        void showStages(List<StagePresentation> stages);
    }

    interface ActionListener {

        void clearFilters();

        /**
         * Selected stage and genre ids arrive as two separate arrays.
         */
        void applyFilters(String[] stageIds, String[] genreIds);

        void onDone();
    }

}
