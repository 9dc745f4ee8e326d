/*
 * Computes the camera bounds for the stage map. It takes the first list of floors the repository
 * emits and keeps the stage floors. It then gathers every coordinate of every spot on them as map
 * points and turns that list into bounds through MapUtils.toBounds, all as one Single.
 */
package pl.welratec.woodstock.deeplevel.entertainmentmap.repository;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.woodstock.core.util.MapUtils;
import pl.welratec.woodstock.model.Coordinates;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.model.Spot;
import pl.welratec.woodstock.data.repository.Repository;
import pl.welratec.woodstock.deeplevel.entertainmentmap.presenter.source.BoundsSource;

public class StageBoundsRepository implements BoundsSource {

  private Repository repository;

  public StageBoundsRepository(Repository repository) {
    this.repository = repository;
  }

  @Override
  public Single<LatLngBounds> loadBounds() {
    return repository.observeAll(Floor.class)
        .first(new ArrayList<>())
        .map(new Function<List<Floor>, List<LatLng>>() {
          @Override
          public List<LatLng> apply(List<Floor> floors) {
            // Collect the coordinates of every spot on stage floors
            return Stream.of(floors)
                .filter(new Predicate<Floor>() {
                  @Override
                  public boolean test(Floor floor) {
                    return floor.isStage();
                  }
                })
                .flatMap(floor -> Stream.of(floor.getSpots())
                    .map((com.annimon.stream.function.Function<Spot, Spot>) spot -> spot))
                .flatMap(spot -> Stream.of(spot.getCoordinates())
                    .map((com.annimon.stream.function.Function<Coordinates, LatLng>) coordinates -> toLatLng(coordinates)))
                .toList();
          }
        })
        .map((Function<List, LatLngBounds>) MapUtils::toBounds);
  }

  /**
   * Copies latitude and longitude into the Maps type without conversion.
   */
  private LatLng toLatLng(Coordinates coordinates) {
    return new LatLng(coordinates.getLatitude(), coordinates.getLongitude());
  }
}
