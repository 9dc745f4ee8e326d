/*
 * Connects EntertainmentMoreFragment's bound fields to views looked up by id in the inflated
 * layout, and routes clicks on the play view to playYouTubeVideo, in the form ButterKnife.bind
 * uses. unbind reverses this by clearing every field and the click listener, and it may be called
 * only once.
 */
package pl.welratec.woodstock.deeplevel.entertainment.view.more;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.welratec.brave.R;

public class EntertainmentMoreFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and it doubles as the already-unbound marker.
     */
    private EntertainmentMoreFragment target;

    /**
     * Kept apart from target.playButton so the listener can still be removed after the fragment's
     * fields are cleared.
     */
    private View playButtonView;

    public EntertainmentMoreFragment_ViewBinding(final EntertainmentMoreFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field when the id is absent from
        // the layout. The typed variants also check the view's class.
        target.imageContainer = Utils.findRequiredView(source, R.id.header_detail_card, "field 'imageContainer'");
        target.image = Utils.findRequiredViewAsType(source, R.id.header_detail_image, "field 'image'", ImageView.class);
        target.customObservableScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'customObservableScrollView'", NestedScrollView.class);
        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
        view = Utils.findRequiredView(source, R.id.play, "field 'playButton' and method 'playYouTubeVideo'");
        target.playButton = view;
        playButtonView = view;
        // The debouncing listener ignores repeat clicks in quick succession, so one tap opens the
        // video once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.playYouTubeVideo();
            }
        });
        target.entertainmentTitle = Utils.findRequiredViewAsType(source, R.id.entertainment_title, "field 'entertainmentTitle'", TextView.class);
        target.entertainmentDescription = Utils.findRequiredViewAsType(source, R.id.entertainment_description, "field 'entertainmentDescription'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
        EntertainmentMoreFragment target = this.target;
        // A second call fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageContainer = null;
        target.image = null;
        target.customObservableScrollView = null;
        target.container = null;
        target.playButton = null;
        target.entertainmentTitle = null;
        target.entertainmentDescription = null;
        target.cardView = null;

        playButtonView.setOnClickListener(null);
        playButtonView = null;
    }
}
