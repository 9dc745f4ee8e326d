package pl.welratec.woodstock.deeplevel.genrefilter.data;

import c.e.b.j;

import io.b.c_2;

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

/**
 * Exposes three repository streams, each mapped once in the constructor and returned as the same
 * instance on every call.
 */
public final class EntertainmentDataProvider implements FilterDataSource {

    private final c_2<List<GenrePresentation>> categories;
    private final c_2<List<StagePresentation>> presentations;
    private final c_2<List<EntertainmentPresentation>> stages;
    
    public EntertainmentDataProvider(Repository repository,
            Map<String, ? extends EntertainmentDate> entertainmentUserData, Language language,
            boolean favouritesOnly) {
        j.b(repository, "repository");
        j.b(entertainmentUserData, "entertainmentUserData");
        j.b(language, "language");
        // Floors are mapped to stage presentations in the given language; non-stage floors are
        // dropped by StageMapper.
        c_2 stageSource = repository
                .observeAll(Floor.class)
                .b(new StageMapper(language));
        j.a(stageSource, "repository\n            .\u2026          }\n            }");
        presentations = stageSource;
        c_2 categorySource = repository
                .observeAll(Genre.class)
                .b(new CategoryMapper(language));
        j.a(categorySource, "repository\n            .\u2026          }\n            }");
        this.categories = categorySource;
        c_2 entertainmentSource = repository
                .observeAll(Entertainment.class)
                .b(new EntertainmentToPresentationMapper(favouritesOnly, entertainmentUserData));
        j.a(entertainmentSource, "repository\n            .\u2026          }\n            }");
        this.stages = entertainmentSource;
    }

    @Override
    public c_2<List<StagePresentation>> onStart() {
        return this.presentations;
    }

    @Override
    public c_2<List<GenrePresentation>> onComplete() {
        return this.categories;
    }
    
    @Override
    public c_2<List<EntertainmentPresentation>> findListener() {
        return this.stages;
    }

}
