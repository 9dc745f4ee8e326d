/*
 * Butter Knife binder for TopLevelActivity. The constructor finds the required
 * top_level_navigation view in the source view, casts it to NavigationView and assigns it to the
 * activity. unbind nulls that field once and throws IllegalStateException if called again.
 */
package pl.welratec.woodstock.toplevel.navigation.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.welratec.brave.R;
import pl.welratec.navigation.NavigationView;

public class TopLevelActivity_ViewBinding implements Unbinder {

    private TopLevelActivity target;

    public TopLevelActivity_ViewBinding(TopLevelActivity target, View source) {
        this.target = target;

        target.navigationView = Utils.findRequiredViewAsType(source, R.id.top_level_navigation, "field 'navigationView'", NavigationView.class);
    }

    @Override
    public void unbind() {
        TopLevelActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.navigationView = null;

    }
}
