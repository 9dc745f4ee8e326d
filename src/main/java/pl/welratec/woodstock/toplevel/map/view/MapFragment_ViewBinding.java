/*
 * Connects a MapFragment to the views in its inflated layout, and later disconnects them. The
 * constructor looks up each required view by id, stores it in the fragment's fields, and wires
 * five clickable views to the fragment's click handlers. unbind() reverses this, clearing the
 * fragment's fields and those click listeners. Construct the binding after the layout exists and
 * call unbind() exactly once, before the views are discarded.
 */
package pl.welratec.woodstock.toplevel.map.view;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import pl.welratec.brave.R;

public class MapFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(), which uses null here to tell that the bindings are already gone.
     */
    private MapFragment target;

    /**
     * The five views below are kept only so unbind() can remove the click listeners that were put
     * on them.
     */
    private View layersHeaderView;
    private View allLayersView;
    private View myLocalizationView;
    private View saveLocalizeTentView;
    private View removeTentView;

    /**
     * Each quoted description names the field and method being bound, and Butterknife puts it in
     * the error it raises when a required id is missing from the layout. So a layout without one
     * of these ids fails here, not later on a null field.
     */
    public MapFragment_ViewBinding(final MapFragment target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.layers_header, "field 'layersHeader' and method 'onLayersHeaderClick'");
        target.layersHeader = view;
        layersHeaderView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap calls the fragment's handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayersHeaderClick();
            }
        });
        target.expandableIndicator = Utils.findRequiredViewAsType(source, R.id.expandable_indicator, "field 'expandableIndicator'", ImageView.class);
        target.layers = Utils.findRequiredViewAsType(source, R.id.layers, "field 'layers'", GridView.class);
        view = Utils.findRequiredView(source, R.id.all_layers, "field 'allLayers' and method 'onAllLayersClick'");
        // The view is looked up untyped first because it is needed both as a typed field and as
        // the raw view for the listener; castView fails with the description if the view is not a
        // ViewGroup.
        target.allLayers = Utils.castView(view, R.id.all_layers, "field 'allLayers'", ViewGroup.class);
        allLayersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllLayersClick();
            }
        });
        target.layerTitle = Utils.findRequiredViewAsType(source, R.id.layer_title, "field 'layerTitle'", TextView.class);
        target.layerIcon = Utils.findRequiredViewAsType(source, R.id.layer_icon, "field 'layerIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.my_localization, "field 'myLocalization' and method 'onMyLocalizationClick'");
        target.myLocalization = Utils.castView(view, R.id.my_localization, "field 'myLocalization'", FloatingActionButton.class);
        myLocalizationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyLocalizationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.save_localize_tent_container, "field 'saveLocalizeTentContainer' and method 'onSaveLocalizeTentContainerClick'");
        target.saveLocalizeTentContainer = Utils.castView(view, R.id.save_localize_tent_container, "field 'saveLocalizeTentContainer'", CardView.class);
        saveLocalizeTentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveLocalizeTentContainerClick();
            }
        });
        target.localizeTent = Utils.findRequiredViewAsType(source, R.id.localize_tent, "field 'localizeTent'", TextView.class);
        target.saveTent = Utils.findRequiredViewAsType(source, R.id.save_tent, "field 'saveTent'", TextView.class);
        target.tentCloud = Utils.findRequiredViewAsType(source, R.id.tent_cloud, "field 'tentCloud'", LinearLayout.class);
        target.allLayersImage = Utils.findRequiredViewAsType(source, R.id.all_layers_image, "field 'allLayersImage'", ImageView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.map_toolbar, "field 'toolbar'", Toolbar.class);
        // The remove-tent view is not stored on the fragment, only given a click handler, so
        // unbind() has no fragment field to clear for it.
        view = Utils.findRequiredView(source, R.id.remove_tent, "method 'onRemoveTentClick'");
        removeTentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemoveTentClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local and nulls the field before anything else, so a second call
        // hits the exception instead of clearing twice.
        MapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mapView = null;
        target.slidingLayout = null;
        target.layersHeader = null;
        target.expandableIndicator = null;
        target.layers = null;
        target.allLayers = null;
        target.layerTitle = null;
        target.layerIcon = null;
        target.myLocalization = null;
        target.saveLocalizeTentContainer = null;
        target.localizeTent = null;
        target.saveTent = null;
        target.tentCloud = null;
        target.allLayersImage = null;
        target.progress = null;
        target.toolbar = null;

        // Each anonymous listener captures the fragment, so removing the listeners stops the views
        // from keeping the fragment reachable after unbinding.
        layersHeaderView.setOnClickListener(null);
        layersHeaderView = null;
        allLayersView.setOnClickListener(null);
        allLayersView = null;
        myLocalizationView.setOnClickListener(null);
        myLocalizationView = null;
        saveLocalizeTentView.setOnClickListener(null);
        saveLocalizeTentView = null;
        removeTentView.setOnClickListener(null);
        removeTentView = null;
    }
}
