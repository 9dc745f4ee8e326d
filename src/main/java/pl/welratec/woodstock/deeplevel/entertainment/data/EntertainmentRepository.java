/*
 * Turns the stored entertainments, genres, floors and tags into presentation lists for one id. The
 * constructor opens one stream per type from the repository. Each findEntertainment call combines
 * those four into a new Flowable that reruns the mapper whenever any of the lists changes.
 */
package pl.welratec.woodstock.deeplevel.entertainment.data;

import io.reactivex.Flowable;
import io.reactivex.functions.Function4;

import java.util.List;

import pl.welratec.woodstock.model.Entertainment;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.model.Genre;
import pl.welratec.woodstock.model.Tag;
import pl.welratec.woodstock.data.repository.Repository;
import pl.welratec.woodstock.deeplevel.entertainment.presenter.source.EntertainmentDataSource;
import pl.welratec.woodstock.config.data.EntertainmentMapper;
import pl.welratec.woodstock.model.EntertainmentPresentation;
import com.annimon.stream.function.Predicate;

public class EntertainmentRepository implements EntertainmentDataSource {

    private final Flowable<List<Entertainment>> entertainments;
    private final Flowable<List<Floor>> floors;
    private final Flowable<List<Tag>> tags;
    private final Flowable<List<Genre>> genres;

    private EntertainmentMapper mapper;

    public EntertainmentRepository(Repository repository, EntertainmentMapper mapper) {
        this.mapper = mapper;
        entertainments = repository.observeAll(Entertainment.class);
        genres = repository.observeAll(Genre.class);
        floors = repository.observeAll(Floor.class);
        tags = repository.observeAll(Tag.class);
    }

    @Override
    public Flowable<List<EntertainmentPresentation>> findEntertainment(String id) {

        // combineLatest emits nothing until all four streams have emitted at least once, then
        // emits again on each change of any one of them, so a genre edit also reissues the result.
        // The cast selects the four-source overload for the lambda, whose parameters shadow the
        // fields with the emitted lists.
        return Flowable.combineLatest(entertainments,
                genres,
                floors,
                tags,
                (Function4<List<Entertainment>, List<Genre>, List<Floor>, List<Tag>, List<EntertainmentPresentation>>) (entertainments, genres, floors, tags) -> {
                    Predicate<Entertainment> idFilter = element -> element.getId().equals(id);
                    return mapper.getFilteredPresentations(idFilter, entertainments, genres, floors, tags);
                });
    }
}
