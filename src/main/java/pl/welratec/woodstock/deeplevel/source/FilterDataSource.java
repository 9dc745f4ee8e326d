package pl.welratec.woodstock.deeplevel.source;

import io.b.c_2;

import java.util.List;

import pl.welratec.woodstock.deeplevel.genrefilter.model.EntertainmentPresentation;
import pl.welratec.woodstock.deeplevel.genrefilter.model.GenrePresentation;
import pl.welratec.woodstock.deeplevel.genrefilter.model.StagePresentation;

/**
 * Supplies the stage, genre and entertainment lists for the filter screen, each wrapped in a c_2
 * source.
 */
public interface FilterDataSource {

    c_2<List<StagePresentation>> onStart();

    c_2<List<GenrePresentation>> onComplete();

    c_2<List<EntertainmentPresentation>> findListener();

}
