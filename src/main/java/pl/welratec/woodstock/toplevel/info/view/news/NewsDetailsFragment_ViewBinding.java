/*
 * Looks up the nine views of the news detail layout, stores them in the fragment's package-visible
 * fields, and sets them all to null on unbind. Every lookup is required, so a missing id, or a
 * view of an unexpected type, throws while binding, and the message names the affected field.
 * After unbind, fragment code that reads these fields gets null, so view work has to stay within
 * the span between binding and unbinding. The fields are filled in a different order from the one
 * in which the fragment declares them, and nothing here depends on that order.
 */
package pl.welratec.woodstock.toplevel.info.view.news;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import pl.welratec.brave.R;
import pl.welratec.navigation.NavigationHeaderView;

public class NewsDetailsFragment_ViewBinding implements Unbinder {
  private NewsDetailsFragment target;

  public NewsDetailsFragment_ViewBinding(NewsDetailsFragment target, View source) {
    this.target = target;

    // imageContainer and container are held as plain View because the fragment only sets their
    // translation and background.
    target.imageContainer = butterknife.internal.Utils.findRequiredView(source, R.id.image_container, "field 'imageContainer'");
    target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.scrollView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.news_details_scroll, "field 'scrollView'", NestedScrollView.class);
    target.container = butterknife.internal.Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.body = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", CardView.class);
    target.newsName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.news_name, "field 'newsName'", TextView.class);
    target.newsDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.news_description, "field 'newsDescription'", WebView.class);
    target.date = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.navigationHeaderView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.news_details_header, "field 'navigationHeaderView'", NavigationHeaderView.class);
  }

  @Override
  public void unbind() {
    NewsDetailsFragment target = this.target;
    // A second unbind throws instead of doing nothing, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder drops its own reference before clearing the fields, so it no longer points at the
    // fragment afterwards.
    this.target = null;

    target.imageContainer = null;
    target.image = null;
    target.scrollView = null;
    target.container = null;
    target.body = null;
    target.newsName = null;
    target.newsDescription = null;
    target.date = null;
    target.navigationHeaderView = null;
  }
}
