/*
 * Supplies the camera bounds for the map screen as a single async value.
 */
package pl.welratec.woodstock.deeplevel.entertainmentmap.presenter.source;

import com.google.android.gms.maps.model.LatLngBounds;

import io.reactivex.Single;

public interface BoundsSource {

  Single<LatLngBounds> loadBounds();
}
