package pl.welratec.woodstock.deeplevel.artistlist.data;

import io.b.c_2;
import io.b.d.g;

import java.util.List;

import pl.welratec.woodstock.config.data.EntertainmentMapper;
import pl.welratec.woodstock.model2.EntertainmentPresentation;
import pl.welratec.woodstock.model.Entertainment;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.model.Genre;
import pl.welratec.woodstock.model.Tag;
import pl.welratec.woodstock.data.repository.Repository;

/**
 * Combines four repository streams into presentations of artist entertainments only.
 */
public class ArtistListInteractor {

    /**
     * Field names do not match their element types; go by the generic type, not the name.
     */
    private final c_2<List<Entertainment>> artists;
    private final c_2<List<Genre>> albums;
    private final c_2<List<Floor>> genres;
    private final c_2<List<Tag>> tags;
    private EntertainmentMapper merger;

    /**
     * The streams are obtained once here and shared by every call to observeArtists.
     */
    public ArtistListInteractor(Repository repository, EntertainmentMapper merger) {
        this.merger = merger;
        artists = repository.observeAll(Entertainment.class);
        albums = repository.observeAll(Genre.class);
        genres = repository.observeAll(Floor.class);
        tags = repository.observeAll(Tag.class);
    }

    /**
     * Emits a fresh merged list whenever any of the four sources changes, so the result never goes
     * stale against the repository.
     */
    public c_2<List<EntertainmentPresentation>> observeArtists() {
        return c_2.a(artists, albums, genres, tags,
                (g<List<Entertainment>, List<Genre>, List<Floor>, List<Tag>, List<EntertainmentPresentation>>) (artists, albums, genres, tags) -> {
                    // Keeps only entries whose isArtist is true; other entertainments are dropped
                    // before mapping.
                    com.a.a.a.g<Entertainment> filter = new com.a.a.a.g<Entertainment>() {
                        @Override
                        public boolean a(Entertainment entertainment) {
                            return entertainment.isArtist();
                        }
                    };
                    return merger.getFilteredPresentations(filter, artists, albums, genres, tags);
                });
    }
}
