package pl.welratec.woodstock.deeplevel.source;

import io.reactivex.Flowable;

import java.util.List;

import pl.welratec.woodstock.deeplevel.genrefilter.model.EntertainmentPresentation;
import pl.welratec.woodstock.deeplevel.genrefilter.model.GenrePresentation;
import pl.welratec.woodstock.deeplevel.genrefilter.model.StagePresentation;

/**
 * Supplies the stage, genre and entertainment lists for the filter screen, each wrapped in a Flowable
 * source.
 */
public interface FilterDataSource {

    Flowable<List<StagePresentation>> getStages();

    Flowable<List<GenrePresentation>> getGenres();

    Flowable<List<EntertainmentPresentation>> getEntertainments();

}
