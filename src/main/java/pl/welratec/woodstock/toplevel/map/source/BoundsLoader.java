/*
 * Produces map camera bounds, either from zones passed in or from every spot coordinate of every
 * floor in the repository. computeBounds works synchronously on its argument. observeBounds reads
 * the repository once and turns the flattened point list into bounds with MapUtils.toBounds.
 */
package pl.welratec.woodstock.toplevel.map.source;

import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.woodstock.core.util.MapUtils;
import pl.welratec.woodstock.model.Coordinates;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.data.repository.Repository;
import pl.welratec.woodstock.toplevel.map.contract.BoundsProvider;
import pl.welratec.woodstock.toplevel.map.overlay.Zone;

public class BoundsLoader implements BoundsProvider {

    private Repository repository;

    public BoundsLoader(Repository repository) {
        this.repository = repository;
    }

    private LatLng toLatLng(Coordinates coordinates) {
        return new LatLng(coordinates.getLatitude(), coordinates.getLongitude());
    }

    @Override
    public LatLngBounds computeBounds(List<Zone> zones) {
        // Every point of every zone widens the box; LatLngBounds.Builder.build throws
        // IllegalStateException when no point was included, so an empty list or zones with no
        // points fail here.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (Zone zone : zones) {
            for (LatLng point : zone.getPoints()) {
                builder.include(point);
            }
        }

        return builder.build();
    }

    @Override
    public Single<LatLngBounds> observeBounds() {
        // first takes only the earliest floor list the repository emits and then completes; if the
        // stream ends without emitting, the empty list is used instead.
        return repository.observeAll(Floor.class)
                .first(new ArrayList<Floor>())
                .map(new Function<List<Floor>, List<LatLng>>() {
                    @Override
                    public List<LatLng> apply(List<Floor> floors) {
                        // Floors are flattened to their spots and spots to their coordinates, so
                        // two floors with three coordinates each yield six LatLng points in that
                        // order.
                        return Stream.of(floors)
                                .flatMap(floor -> Stream.of(floor.getSpots())
                                        .map((com.annimon.stream.function.Function<pl.welratec.woodstock.model.Spot, pl.welratec.woodstock.model.Spot>) spot -> spot))
                                .flatMap(spot -> Stream.of(spot.getCoordinates())
                                        .map((com.annimon.stream.function.Function<Coordinates, LatLng>) coordinates -> toLatLng(coordinates)))
                                .toList();
                    }
                })
                .map(MapUtils::toBounds);
    }
}
