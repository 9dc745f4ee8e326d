/*
 * Contract for loading map overlays once per request, grouped as markers, polylines and polygons.
 */
package pl.welratec.woodstock.config.data;

import io.reactivex.Single;

import pl.welratec.woodstock.model.MapGroups;

public interface MapDataSource {
    Single<MapGroups> loadMapData(MapDataRequest request);
}
