/*
 * Connects a LayersAdapter.ViewHolder to the three views of one layer cell, and unbind() later
 * clears them. A missing id or wrong view type makes the constructor fail with the quoted field
 * description.
 */
package pl.welratec.woodstock.toplevel.map.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.welratec.brave.R;

public class LayersAdapter$ViewHolder_ViewBinding implements Unbinder {

    private LayersAdapter.ViewHolder target;

    /**
     * The source is the inflated cell, so the ids are looked up inside that cell only.
     */
    public LayersAdapter$ViewHolder_ViewBinding(LayersAdapter.ViewHolder target, View source) {
        this.target = target;

        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
        target.layerName = Utils.findRequiredViewAsType(source, R.id.layer_name, "field 'layerName'", TextView.class);
        target.layerIcon = Utils.findRequiredViewAsType(source, R.id.layer_icon, "field 'layerIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        LayersAdapter.ViewHolder target = this.target;
        // A second unbind() call throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.content = null;
        target.layerName = null;
        target.layerIcon = null;
    }
}
