package pl.welratec.woodstock.deeplevel.genrefilter;

import java.util.List;

import pl.welratec.woodstock.deeplevel.genrefilter.model.GenrePresentation;
import pl.welratec.woodstock.deeplevel.genrefilter.model.StagePresentation;

/**
 * Contract between the genre/stage filter view and the object that drives it.
 */
public interface PresentationCallbacks {

    interface ViewListener {
        
        void enableShowResults();

        void showGenres(List<GenrePresentation> genres);
        
        void onError(String message);

        void onComplete();
        
        void showStages(List<StagePresentation> stages);
    }

    interface ActionListener {

        void onCancel();

        /**
         * Receives the selected stage and genre ids to filter by.
         */
        void onPermissionsResult(String[] stageIds, String[] genreIds);

        void onDone();
    }

}
