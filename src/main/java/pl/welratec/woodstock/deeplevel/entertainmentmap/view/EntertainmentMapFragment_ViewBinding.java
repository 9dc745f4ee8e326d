/*
 * Binds the fragment's header, map view and progress bar from the inflated layout by id, and
 * clears them again on unbind.
 */
package pl.welratec.woodstock.deeplevel.entertainmentmap.view;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import pl.welratec.brave.R;
import pl.welratec.navigation.NavigationHeaderView;

public class EntertainmentMapFragment_ViewBinding implements Unbinder {
  private EntertainmentMapFragment target;

  public EntertainmentMapFragment_ViewBinding(EntertainmentMapFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at binding time.
    target.navigationHeaderView = Utils.findRequiredViewAsType(source, R.id.map_detail_header, "field 'navigationHeaderView'", NavigationHeaderView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EntertainmentMapFragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationHeaderView = null;
    target.mapView = null;
    target.progress = null;
  }
}
