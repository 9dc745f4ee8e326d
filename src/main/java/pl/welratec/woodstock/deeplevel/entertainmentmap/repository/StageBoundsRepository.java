package pl.welratec.woodstock.deeplevel.entertainmentmap.repository;

import com.a.a.a.e;
import com.a.a.a.g;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import io.b.d.f;
import io.b.m;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.woodstock.core.util.MapUtils;
import pl.welratec.woodstock.model.Coordinates;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.model.Spot;
import pl.welratec.woodstock.data.repository.Repository;
import pl.welratec.woodstock.deeplevel.entertainmentmap.presenter.source.BoundsSource;

/**
 * Supplies camera bounds that enclose every coordinate of every spot on floors marked as stages.
 */
public class StageBoundsRepository implements BoundsSource {

  private Repository stageService;

  public StageBoundsRepository(Repository stageService) {
    this.stageService = stageService;
  }

  @Override
  public m<LatLngBounds> loadBounds() {
    // The pipeline starts from an empty list, so the bounds step runs even before any floors are
    // stored.
    return stageService.observeAll(Floor.class)
        .a(new ArrayList<>())
        .a(new f<List<Floor>, List<LatLng>>() {
          @Override
          public List<LatLng> a(List<Floor> floors) {
            // Collect the coordinates of every spot on stage floors
            return com.a.a.f.a(floors)
                .a(new g<Floor>() {
                  @Override
                  public boolean a(Floor floor) {
                    // Only stage floors count; spots on other floors never widen the bounds.
                    return floor.isStage();
                  }
                })
                .b(floor -> com.a.a.f.a(floor.getSpots())
                    .a((e<Spot, Spot>) spot -> spot))
                .b(spot -> com.a.a.f.a(spot.getCoordinates())
                    .a((e<Coordinates, LatLng>) coordinates -> toLatLng(coordinates)))
                .e();
          }
        })
        .a((f<List, LatLngBounds>) MapUtils::toBounds);
  }

  /**
   * Converts stored coordinates to map coordinates, latitude first.
   */
  private LatLng toLatLng(Coordinates coordinates) {
    return new LatLng(coordinates.getLatitude(), coordinates.getLongitude());
  }
}
