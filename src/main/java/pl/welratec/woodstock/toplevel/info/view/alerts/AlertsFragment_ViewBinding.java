/*
 * Binds the alert list fragment's view fields by id from an inflated layout, and clears them again
 * on unbind. Each lookup is required, so a missing or wrongly typed view fails while the binding
 * is constructed, with the field name in the message. The binding holds its target only until
 * unbind, which may run just once.
 */
package pl.welratec.woodstock.toplevel.info.view.alerts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.welratec.brave.R;

public class AlertsFragment_ViewBinding implements Unbinder {
  private AlertsFragment target;

  public AlertsFragment_ViewBinding(AlertsFragment target, View source) {
    this.target = target;

    target.alerts = Utils.findRequiredViewAsType(source, R.id.alerts, "field 'alerts'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.emptyAlertsView = Utils.findRequiredView(source, R.id.empty_alerts, "field 'emptyAlertsView'");
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.alerts_empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.alerts_empty_title, "field 'emptyTitle'", TextView.class);
    target.emptySubtitle = Utils.findRequiredViewAsType(source, R.id.alerts_empty_subtitle, "field 'emptySubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AlertsFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alerts = null;
    target.progress = null;
    target.emptyAlertsView = null;
    target.emptyImage = null;
    target.emptyTitle = null;
    target.emptySubtitle = null;
  }
}
