/*
 * Binds and releases the artist list fragment's widgets. The constructor looks up each required
 * view by id in the given root and assigns it to the fragment's package-private field. It fails
 * with the quoted field name if a view is missing or has the wrong type. unbind nulls every field
 * again.
 */
package pl.welratec.woodstock.deeplevel.artistlist.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.welratec.brave.R;
import pl.welratec.navigation.NavigationHeaderView;

public class ArtistListFragment_ViewBinding implements Unbinder {
    private ArtistListFragment target;

    public ArtistListFragment_ViewBinding(ArtistListFragment target, View source) {
        this.target = target;

        target.navigationHeaderView = Utils.findRequiredViewAsType(source, R.id.artist_list_header, "field 'navigationHeaderView'", NavigationHeaderView.class);
        target.artists = Utils.findRequiredViewAsType(source, R.id.list, "field 'artists'", RecyclerView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        // The empty-state container is looked up as a plain View, so no type check applies.
        target.emptyView = Utils.findRequiredView(source, R.id.empty_events, "field 'emptyView'");
        target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
        target.emptySubtitle = Utils.findRequiredViewAsType(source, R.id.empty_subtitle, "field 'emptySubtitle'", TextView.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.events_empty_image, "field 'emptyImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        ArtistListFragment target = this.target;
        // unbind may run only once. A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationHeaderView = null;
        target.artists = null;
        target.progress = null;
        target.emptyView = null;
        target.emptyTitle = null;
        target.emptySubtitle = null;
        target.emptyImage = null;
    }
}
