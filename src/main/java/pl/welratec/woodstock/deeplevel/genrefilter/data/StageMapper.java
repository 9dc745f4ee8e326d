/*
 * Maps each emitted list of floors to stage presentations in two passes. The first pass keeps
 * floors whose stage flag is true; the second builds a presentation from each kept floor's id,
 * localized name, image, position and background color. Floors that are not stages are dropped, so
 * the output can be shorter than the input.
 */
package pl.welratec.woodstock.deeplevel.genrefilter.data;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.model.FloorName;
import pl.welratec.woodstock.deeplevel.genrefilter.model.StagePresentation;

final class StageMapper<T, R> implements Function {

    final Language language;

    StageMapper(Language language) {
        this.language = language;
    }

    @Override
    public Object apply(Object o) {
        return toStages((List) o);
    }

    public final List<StagePresentation> toStages(List<Floor> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        List<Floor> stageFloors = new ArrayList<>();
        for (Floor floor : it) {
            Intrinsics.checkExpressionValueIsNotNull(floor, "it");
            // The flag is a boxed Boolean; the check below throws on null before the if unboxes
            // it.
            Boolean stage = floor.isStage();
            Intrinsics.checkExpressionValueIsNotNull(stage, "it.isStage");
            if (stage) {
                stageFloors.add(floor);
            }
        }

        List<StagePresentation> stages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stageFloors, 10));
        for (Floor floor : stageFloors) {
            Intrinsics.checkExpressionValueIsNotNull(floor, "it");
            String id = floor.getId();
            Intrinsics.checkExpressionValueIsNotNull(id, "it.id");
            Language currentLanguage = this.language;
            FloorName name = floor.getName();
            Intrinsics.checkExpressionValueIsNotNull(name, "it.name");
            String localizedName = currentLanguage.localize((Language.LanguageContract) name);
            // Unlike id, name and background color, the image is not null-checked here.
            String image = floor.getImage();
            int position = floor.getPosition();
            String backgroundColor = floor.realmGet$backgroundColor();
            Intrinsics.checkExpressionValueIsNotNull(backgroundColor, "it.backgroundColor");
            // As with genres, 32 sets the bit of the sixth parameter in Kotlin's default-argument
            // form, so its default replaces the false passed.
            StagePresentation stagePresentation = new StagePresentation(id, localizedName, image, position,
                    backgroundColor, false,
                    32, null);
            stages.add(stagePresentation);
        }

        return stages;
    }

}
