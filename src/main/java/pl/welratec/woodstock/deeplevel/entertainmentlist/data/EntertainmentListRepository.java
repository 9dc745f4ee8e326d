/*
 * Produces the list of entertainment presentations by joining four observed tables
 * (entertainments, genres, floors and tags) through EntertainmentMapper. The streams are obtained
 * once in the constructor and combined on each loadEntertainments call, so a change to any table
 * yields a freshly mapped list.
 */
package pl.welratec.woodstock.deeplevel.entertainmentlist.data;

import io.reactivex.Flowable;
import io.reactivex.functions.Function4;

import java.util.List;

import pl.welratec.woodstock.config.data.EntertainmentMapper;
import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.model.Entertainment;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.model.Genre;
import pl.welratec.woodstock.model.Tag;
import pl.welratec.woodstock.data.repository.Repository;
import pl.welratec.woodstock.deeplevel.entertainmentlist.source.EntertainmentSource;

public final class EntertainmentListRepository implements EntertainmentSource {

    private final Flowable<List<Entertainment>> entertainmentsFlowable;
    private final Flowable<List<Genre>> genresFlowable;
    private final Flowable<List<Floor>> placesFlowable;
    private final Flowable<List<Tag>> tagsFlowable;
    private final EntertainmentMapper mapper;

    /**
     * observeAll is called once per type here, and every loadEntertainments call reuses these
     * Flowable instances.
     */
    public EntertainmentListRepository(Repository repository,
            EntertainmentMapper mapper) {
        this.mapper = mapper;
        entertainmentsFlowable = repository.observeAll(Entertainment.class);
        genresFlowable = repository.observeAll(Genre.class);
        placesFlowable = repository.observeAll(Floor.class);
        tagsFlowable = repository.observeAll(Tag.class);
    }

    @Override
    public Flowable<List<EntertainmentPresentation>> loadEntertainments() {
        // combineLatest emits nothing until all four sources have emitted at least once. After
        // that it re-emits with the latest value of each whenever any one changes; for example, a
        // tag edit re-runs the mapping over the current entertainments, genres and floors.
        return Flowable.combineLatest(entertainmentsFlowable, genresFlowable, placesFlowable, tagsFlowable, new Function4<List<Entertainment>, List<Genre>, List<Floor>, List<Tag>, List<EntertainmentPresentation>>() {

            @Override
            public final List<EntertainmentPresentation> apply(List<Entertainment> entertainments, List<Genre> genres, List<Floor> places, List<Tag> tags) {
                return mapper.getPresentations(entertainments, genres, places, tags);
            }
        });
    }
}
