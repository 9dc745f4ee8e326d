/*
 * Binds the fragment's header, pager and progress bar from its root view by id, throwing if any is
 * missing or of the wrong type. unbind sets them back to null so the fragment holds no stale
 * views.
 */
package pl.welratec.woodstock.deeplevel.entertainment.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.welratec.brave.R;
import pl.welratec.navigation.NavigationHeaderView;

public class EntertainmentFragment_ViewBinding implements Unbinder {
    private EntertainmentFragment target;

    public EntertainmentFragment_ViewBinding(EntertainmentFragment target, View source) {
        this.target = target;

        target.navigationHeaderView = Utils.findRequiredViewAsType(source, R.id.entertainment_navigation_header,
                "field 'navigationHeaderView'", NavigationHeaderView.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress_indicator, "field 'progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        EntertainmentFragment target = this.target;
        // A second unbind call fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationHeaderView = null;
        target.pager = null;
        target.progress = null;
    }
}
