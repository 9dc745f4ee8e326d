/*
 * Turns the current list of places into map overlays. It reads the repository's first floor list
 * only once, keeps places that have an image, and keeps only stages when the request asks for
 * them. Each spot of a kept place becomes a Zone labelled with the localized place name and is
 * sorted into markers, polylines or polygons by its type string. Marker zones also get highlight
 * and selection icons from MarkerIconFactory.
 */
package pl.welratec.woodstock.config.data;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import pl.welratec.woodstock.model.MapGroups;
import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.model.Coordinates;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.model.Spot;
import pl.welratec.woodstock.data.repository.Repository;
import pl.welratec.woodstock.toplevel.map.source.MarkerIconFactory;
import pl.welratec.woodstock.toplevel.map.overlay.Zone;

public final class MapDataSourceImpl implements MapDataSource {

    /**
     * These three strings are matched exactly against each spot's type; a spot with any other type
     * produces no zone in the result.
     */
    private final String markerType;
    private final String polylineType;
    private final String polygonType;
    private final Repository repository;
    private final MarkerIconFactory markerIconFactory;
    private final Language language;

    public MapDataSourceImpl(Repository repository, MarkerIconFactory markerIconFactory, Language language) {
        this.repository = repository;
        this.markerIconFactory = markerIconFactory;
        this.language = language;
        this.markerType = "marker";
        this.polylineType = "polyline";
        this.polygonType = "polygon";
    }

    /**
     * Latitude goes first because LatLng takes latitude then longitude, while Coordinates gets
     * read both ways; the point order is kept.
     */
    private List<LatLng> toLatLngs(List<? extends Coordinates> coordinates) {
        List<LatLng> result = new ArrayList<>();
        for (Coordinates c : coordinates) {
            result.add(new LatLng(c.getLatitude(), c.getLongitude()));
        }
        return result;
    }

    @Override
    public Single<MapGroups> loadMapData(final MapDataRequest request) {
        // firstOrError takes only the first emitted list, so later repository changes are not
        // seen; if the source completes without emitting, the Single fails with
        // NoSuchElementException.
        return repository
                .observeAll(Floor.class)
                .firstOrError()
                .map(new Function<List<? extends Floor>, MapGroups>() {
                    @Override
                    public MapGroups apply(List<? extends Floor> places) {
                        List<Zone> markers = (new ArrayList<>());
                        List<Zone> polylines = (new ArrayList<>());
                        List<Zone> polygons = (new ArrayList<>());
                        List<Floor> placesWithImage = new ArrayList<>();
                        for (Floor place : places) {
                            // TextUtils.isEmpty counts both null and "" as empty, so a place
                            // without an image is never drawn, even when it is a stage.
                            if (!TextUtils.isEmpty(place.getImage())) {
                                placesWithImage.add(place);
                            }
                        }
                        List<Floor> shownPlaces = new ArrayList<>();
                        for (Floor place : placesWithImage) {
                            // When stagesOnly is false, every place with an image passes.
                            if (request.isStagesOnly() ? place.isStage() : true) {
                                shownPlaces.add(place);
                            }
                        }

                        for (Floor place : shownPlaces) {
                            for (Spot spot : place.getSpots()) {
                                String floorId = place.getId();
                                // A zone is built for every spot before its type is checked, but
                                // it is kept only if the type matches one of the three groups.
                                Zone zone = new Zone(floorId, toLatLngs(spot.getCoordinates()), spot.getType(), spot.getBorderColor(), spot.getBorderWeight(), spot.getFillColor(), language.localize(place.getName()));
                                String spotType = spot.getType();
                                if (Intrinsics.areEqual(spotType, markerType)) {
                                    // Icons are fetched only for marker spots: the first of the
                                    // pair becomes the highlight icon and the second the selection
                                    // icon.
                                    Pair<BitmapDescriptor, BitmapDescriptor> icons = markerIconFactory.getIcon(place);
                                    zone.setHighlight(icons.first);
                                    zone.setSelection(icons.second);
                                    markers.add(zone);
                                } else if (Intrinsics.areEqual(spotType, polylineType)) {
                                    polylines.add(zone);
                                } else if (Intrinsics.areEqual(spotType, polygonType)) {
                                    polygons.add(zone);
                                }
                            }
                        }

                        return (new MapGroups(markers, polylines, polygons));
                    }
                });
    }

    public final MarkerIconFactory getMarkerIconFactory() {
        return markerIconFactory;
    }

    public final Language getLanguage() {
        return language;
    }
}
