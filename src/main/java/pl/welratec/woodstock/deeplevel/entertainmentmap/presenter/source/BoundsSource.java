package pl.welratec.woodstock.deeplevel.entertainmentmap.presenter.source;

import com.google.android.gms.maps.model.LatLngBounds;

import io.b.m;

/**
 * Source of the camera bounds the map should open on.
 */
public interface BoundsSource {

  m<LatLngBounds> loadBounds();
}
