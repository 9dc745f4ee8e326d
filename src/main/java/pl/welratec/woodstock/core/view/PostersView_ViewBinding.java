/*
 * Connects a PostersView to the carousel and dot indicator in its layout, and later clears them.
 * The constructor looks up both views by id and throws if either is missing or of another type;
 * unbind sets both fields to null and works only once.
 */
package pl.welratec.woodstock.core.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import pl.welratec.brave.R;

public final class PostersView_ViewBinding implements Unbinder {

    private PostersView target;

    public PostersView_ViewBinding(final PostersView target, final View source) {
        // Held until unbind, whose null check turns a repeated call into an exception.
        this.target = target;

        target.postersList = Utils.findRequiredViewAsType(source, R.id.poster_gallery_list, "field " +
            "'postersList'", DiscreteScrollView.class);
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.poster_gallery_page_indicator,
            "field 'pageIndicator'", RecyclerDotIndicator.class);
    }

    @Override
    public void unbind() {
        final PostersView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.postersList = null;
        target.pageIndicator = null;
    }
}
