/*
 * Exposes a live list of artist presentations built from four repository streams: entertainments,
 * genres, floors and tags. The constructor obtains the four Flowables once. Each call to
 * observeArtists combines them, so a change in any source rebuilds the whole list through the
 * mapper. The mapper keeps only entries that pass the isArtist test.
 */
package pl.welratec.woodstock.deeplevel.artistlist.data;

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
import com.annimon.stream.function.Predicate;

public class ArtistListInteractor {

    private final Flowable<List<Entertainment>> artists;
    private final Flowable<List<Genre>> genres;
    private final Flowable<List<Floor>> places;
    private final Flowable<List<Tag>> tags;
    private EntertainmentMapper merger;

    public ArtistListInteractor(Repository repository, EntertainmentMapper merger) {
        this.merger = merger;
        artists = repository.observeAll(Entertainment.class);
        genres = repository.observeAll(Genre.class);
        places = repository.observeAll(Floor.class);
        tags = repository.observeAll(Tag.class);
    }

    public Flowable<List<EntertainmentPresentation>> observeArtists() {
        // combineLatest emits nothing until each of the four sources has emitted at least once.
        // After that, every emission from any source recomputes the list from the latest value of
        // all four.
        return Flowable.combineLatest(artists, genres, places, tags,
                (Function4<List<Entertainment>, List<Genre>, List<Floor>, List<Tag>, List<EntertainmentPresentation>>) (artists, genres, places, tags) -> {
                    Predicate<Entertainment> filter = new Predicate<Entertainment>() {
                        @Override
                        public boolean test(Entertainment entertainment) {
                            return entertainment.isArtist();
                        }
                    };
                    // The filter is a new predicate on each emission and checks only isArtist.
                    // Genres, floors and tags are passed whole for the mapper to join.
                    return merger.getFilteredPresentations(filter, artists, genres, places, tags);
                });
    }
}
