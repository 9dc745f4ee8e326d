/*
 * Binds the FAQ details fragment's views. The constructor looks up each view by id in the given
 * root and writes it into the matching field of the fragment. unbind later releases the reference
 * to the fragment.
 */
package pl.welratec.woodstock.toplevel.info.view.faqs;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.welratec.brave.R;
import pl.welratec.navigation.NavigationHeaderView;

/**
 * Fills the fragment's bound view fields from the FAQ details layout.
 */
public class FAQDetailsFragment_ViewBinding implements Unbinder {
  private FAQDetailsFragment target;

  public FAQDetailsFragment_ViewBinding(FAQDetailsFragment target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's Utils throws when the id is missing, or, for the
    // typed calls, when the view has another type, naming the field in the message.
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", CardView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.navigationHeaderView = Utils.findRequiredViewAsType(source, R.id.navigationHeaderView, "field 'navigationHeaderView'", NavigationHeaderView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.faqName = Utils.findRequiredViewAsType(source, R.id.faqName, "field 'faqName'", TextView.class);
    target.faqIcon = Utils.findRequiredViewAsType(source, R.id.faqIcon, "field 'faqIcon'", ImageView.class);
    target.faqDescription = Utils.findRequiredViewAsType(source, R.id.faqDescription, "field 'faqDescription'", WebView.class);
    target.imageContainer = Utils.findRequiredView(source, R.id.imageContainer, "field 'imageContainer'");
  }

  @Override
  public void unbind() {
    // A second unbind fails; unbind only drops the fragment reference, and the fragment's view
    // fields keep their views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
