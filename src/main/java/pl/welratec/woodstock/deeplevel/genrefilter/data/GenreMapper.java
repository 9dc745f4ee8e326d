/*
 * Maps each emitted list of genres to genre presentations in the same order. Id, image and
 * position are taken as they are, and the name is resolved through the configured Language.
 */
package pl.welratec.woodstock.deeplevel.genrefilter.data;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.model.Genre;
import pl.welratec.woodstock.model.LocalizedCaption;
import pl.welratec.woodstock.deeplevel.genrefilter.model.GenrePresentation;

final class GenreMapper<T, R> implements Function {

    final Language language;

    GenreMapper(Language language) {
        this.language = language;
    }

    @Override
    public Object apply(Object o) {
        return toGenres((List) o);
    }

    public final List<GenrePresentation> toGenres(List<Genre> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // One output entry per input genre; an empty list gives an empty list.
        List<GenrePresentation> genres = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
        for (Genre genre : it) {
            Intrinsics.checkExpressionValueIsNotNull(genre, "it");
            String id = genre.getId();
            Intrinsics.checkExpressionValueIsNotNull(id, "it.id");
            Language currentLanguage = this.language;
            LocalizedCaption name = genre.getName();
            Intrinsics.checkExpressionValueIsNotNull(name, "it.name");
            // The caption is cast to Language.LanguageContract, so a name that does not implement
            // it throws ClassCastException.
            String localizedName = currentLanguage.localize((Language.LanguageContract) name);
            String image = genre.getImage();
            Intrinsics.checkExpressionValueIsNotNull(image, "it.image");

            // The trailing 16 and null match Kotlin's default-argument constructor form, where 16
            // sets the bit of the fifth parameter, so that parameter's default applies instead of
            // the false passed.
            GenrePresentation presentation = new GenrePresentation(id, localizedName, image, genre.getPosition(),
                    false, 16, null);

            genres.add(presentation);
        }

        return genres;
    }

}
