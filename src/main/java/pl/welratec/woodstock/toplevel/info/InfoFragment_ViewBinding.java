/*
 * Looks up the navigation header and pager by id in the given view and assigns them to the
 * fragment's fields. A missing view or a wrong type fails in the constructor. unbind clears both
 * fields and may be called only once.
 */
package pl.welratec.woodstock.toplevel.info;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.welratec.brave.R;
import pl.welratec.navigation.NavigationHeaderView;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  public InfoFragment_ViewBinding(InfoFragment target, View source) {
    this.target = target;

    target.navigationHeaderView = Utils.findRequiredViewAsType(source, R.id.info_navigation_header, "field 'navigationHeaderView'", NavigationHeaderView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InfoFragment target = this.target;
    // A second unbind finds target already null and throws. The fragment must therefore unbind
    // exactly once for each bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationHeaderView = null;
    target.pager = null;
  }
}
