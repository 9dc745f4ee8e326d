/*
 * Called with the fragment and its inflated root, the constructor resolves each bound view by id
 * and writes it into the fragment's package-private field. The Utils lookups throw if a view is
 * missing or of another type, so the layout must contain every id used here. The overlay view is
 * kept only so unbind() can remove its listener later. After unbind() all these fields are null
 * again, which is why the fragment checks map for null in its late callbacks.
 */
package pl.welratec.woodstock.deeplevel.entertainment.view.details;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import pl.welratec.brave.R;

/**
 * Binds the view fields of EntertainmentDetailsFragment to the layout and wires the overlay click
 * to onMapClick(); unbind() clears them again.
 */
public class EntertainmentDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). That null is what makes a second unbind() throw.
   */
  private EntertainmentDetailsFragment target;

  /**
   * Held only so unbind() can detach the click listener.
   */
  private View clickableOverlay;

  public EntertainmentDetailsFragment_ViewBinding(final EntertainmentDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.imageContainer = Utils.findRequiredView(source, R.id.header_detail_card, "field 'imageContainer'");
    target.image = Utils.findRequiredViewAsType(source, R.id.header_detail_image, "field 'image'", ImageView.class);
    target.cancelled = Utils.findRequiredViewAsType(source, R.id.header_detail_cancelled, "field 'cancelled'", ImageView.class);
    target.customObservableScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'customObservableScrollView'", NestedScrollView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.mapIcon = Utils.findRequiredViewAsType(source, R.id.entertainment_details_map_icon, "field 'mapIcon'", ImageView.class);
    target.entertainmentTitle = Utils.findRequiredViewAsType(source, R.id.entertainment_title, "field 'entertainmentTitle'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.length = Utils.findRequiredViewAsType(source, R.id.entertainment_details_length, "field 'length'", TextView.class);
    target.socials = Utils.findRequiredViewAsType(source, R.id.entertainment_details_social_container, "field 'socials'", ViewGroup.class);
    target.scheduleInfo = Utils.findRequiredViewAsType(source, R.id.entertainment_details_schedule_info, "field 'scheduleInfo'", TextView.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.entertainment_details_tags, "field 'tags'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.clickable_overlay, "method 'onMapClick'");
    clickableOverlay = view;
    // DebouncingOnClickListener drops extra clicks posted within the same frame, so a fast double
    // tap calls onMapClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMapClick();
      }
    });
  }

  @Override
  public void unbind() {
    EntertainmentDetailsFragment target = this.target;
    // target is cleared before the fields, so any repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageContainer = null;
    target.image = null;
    target.cancelled = null;
    target.customObservableScrollView = null;
    target.container = null;
    target.mapIcon = null;
    target.entertainmentTitle = null;
    target.map = null;
    target.length = null;
    target.socials = null;
    target.scheduleInfo = null;
    target.tags = null;
    target.cardView = null;

    // Removing the listener drops the overlay view's reference to the fragment, held through the
    // anonymous listener.
    clickableOverlay.setOnClickListener(null);
    clickableOverlay = null;
  }
}
