/*
 * Fills the icon, title and divider fields of an FAQ row holder by looking up views in the row,
 * and clears them again on unbind. Each lookup is required, so a row layout without one of these
 * ids fails while binding rather than later.
 */
package pl.welratec.woodstock.toplevel.info.view.faqs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.welratec.brave.R;

public class FAQsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FAQsAdapter.ViewHolder target;

  public FAQsAdapter$ViewHolder_ViewBinding(FAQsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.item_faq_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_faq_title, "field 'title'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    FAQsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.divider = null;
  }
}
