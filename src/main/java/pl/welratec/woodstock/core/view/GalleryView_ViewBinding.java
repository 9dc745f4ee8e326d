/*
 * Binds the five view fields of a GalleryView to views found by id in the source view, failing if
 * a required view is absent or of the wrong type. unbind clears them again.
 */
package pl.welratec.woodstock.core.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import pl.welratec.brave.R;

public class GalleryView_ViewBinding implements Unbinder {

  private GalleryView target;

  public GalleryView_ViewBinding(GalleryView target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", DiscreteScrollView.class);
    target.actionTitleContainer = Utils.findRequiredView(source, R.id.action_title_container, "field 'actionTitleContainer'");
  }

  @Override
  public void unbind() {
    GalleryView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.action = null;
    target.title = null;
    target.gallery = null;
    target.actionTitleContainer = null;
  }
}
