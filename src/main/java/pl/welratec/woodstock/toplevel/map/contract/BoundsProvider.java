/*
 * Supplies map bounds, either emitted once as a Single or computed from a given list of zones.
 */
package pl.welratec.woodstock.toplevel.map.contract;

import com.google.android.gms.maps.model.LatLngBounds;

import io.reactivex.Single;

import java.util.List;

import pl.welratec.woodstock.toplevel.map.overlay.Zone;

public interface BoundsProvider {

    /**
     * Emits the bounds once, as a Single.
     */
    Single<LatLngBounds> observeBounds();

    LatLngBounds computeBounds(List<Zone> layers);
}
