/*
 * Builds three reactive streams for the filter screen from one repository. Floors become stage
 * presentations, genres become genre presentations and entertainments become presentation rows,
 * each through its own mapper applied with map. All three chains are assembled once in the
 * constructor, and the getters hand out those same Flowable instances on every call. The language
 * decides how stage and genre names are localized, while favouritesOnly and the user data map
 * decide which sessions reach the entertainment stream.
 */
package pl.welratec.woodstock.deeplevel.genrefilter.data;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.model.Entertainment;
import pl.welratec.woodstock.model.EntertainmentDate;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.model.Genre;
import pl.welratec.woodstock.data.repository.Repository;
import pl.welratec.woodstock.deeplevel.source.FilterDataSource;
import pl.welratec.woodstock.deeplevel.genrefilter.model.EntertainmentPresentation;
import pl.welratec.woodstock.deeplevel.genrefilter.model.GenrePresentation;
import pl.welratec.woodstock.deeplevel.genrefilter.model.StagePresentation;

public final class EntertainmentDataProvider implements FilterDataSource {

    private final Flowable<List<GenrePresentation>> genres;
    private final Flowable<List<StagePresentation>> stages;
    private final Flowable<List<EntertainmentPresentation>> entertainments;
    
    /**
     * The user data map is keyed by entity id and start date joined with a colon, as looked up in
     * EntertainmentToPresentationMapper.
     */
    public EntertainmentDataProvider(Repository repository,
            Map<String, ? extends EntertainmentDate> entertainmentUserData, Language language,
            boolean favouritesOnly) {
        // A null argument throws here at construction rather than later inside a stream;
        // favouritesOnly is a primitive and needs no check.
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(entertainmentUserData, "entertainmentUserData");
        Intrinsics.checkParameterIsNotNull(language, "language");
        Flowable stageSource = repository
                .observeAll(Floor.class)
                .map(new StageMapper(language));
        // Throws at once if the chain came back null; the string is only the message reported in
        // that case.
        Intrinsics.checkExpressionValueIsNotNull(stageSource, "repository\n            .\u2026          }\n            }");
        stages = stageSource;
        Flowable genreSource = repository
                .observeAll(Genre.class)
                .map(new GenreMapper(language));
        Intrinsics.checkExpressionValueIsNotNull(genreSource, "repository\n            .\u2026          }\n            }");
        this.genres = genreSource;
        Flowable entertainmentSource = repository
                .observeAll(Entertainment.class)
                .map(new EntertainmentToPresentationMapper(favouritesOnly, entertainmentUserData));
        Intrinsics.checkExpressionValueIsNotNull(entertainmentSource, "repository\n            .\u2026          }\n            }");
        this.entertainments = entertainmentSource;
    }

    /**
     * Returns the same Flowable on every call instead of building a new chain.
     */
    @Override
    public Flowable<List<StagePresentation>> getStages() {
        return this.stages;
    }

    @Override
    public Flowable<List<GenrePresentation>> getGenres() {
        return this.genres;
    }
    
    @Override
    public Flowable<List<EntertainmentPresentation>> getEntertainments() {
        return this.entertainments;
    }

}
