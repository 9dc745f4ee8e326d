package pl.welratec.woodstock.deeplevel.genrefilter.data;

import c.a.g;
import c.e.b.j;

import io.b.d.f;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.model.FloorName;
import pl.welratec.woodstock.deeplevel.genrefilter.model.StagePresentation;

/**
 * Maps floors flagged as stages to stage presentations; other floors are dropped.
 */
final class StageMapper<T, R> implements f {

    final Language language;

    StageMapper(Language language) {
        this.language = language;
    }

    @Override
    public Object a(Object o) {
        return toStages((List) o);
    }

    public final List<StagePresentation> toStages(List<Floor> it) {
        j.b(it, "it");
        List<Floor> stageFloors = new ArrayList<>();
        for (Floor floor : it) {
            j.a(floor, "it");
            Boolean stage = floor.isStage();
            // A null isStage flag fails this check instead of being treated as false.
            j.a(stage, "it.isStage");
            if (stage) {
                stageFloors.add(floor);
            }
        }

        List<StagePresentation> stages = new ArrayList<>(g.a(stageFloors, 10));
        for (Floor floor : stageFloors) {
            j.a(floor, "it");
            String id = floor.getId();
            j.a(id, "it.id");
            Language currentLanguage = this.language;
            FloorName name = floor.getName();
            j.a(name, "it.name");
            String localizedName = currentLanguage.localize((Language.LanguageContract) name);
            // Image is not null-checked, unlike id, name and background color.
            String image = floor.getImage();
            int position = floor.getPosition();
            String backgroundColor = floor.realmGet$backgroundColor();
            j.a(backgroundColor, "it.backgroundColor");
            // Created not selected; the trailing 32 and null are passed as given to
            // StagePresentation's constructor.
            StagePresentation stagePresentation = new StagePresentation(id, localizedName, image, position,
                    backgroundColor, false,
                    32, null);
            stages.add(stagePresentation);
        }

        return stages;
    }

}
