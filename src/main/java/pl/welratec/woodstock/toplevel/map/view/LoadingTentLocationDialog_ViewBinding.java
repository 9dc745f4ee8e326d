/*
 * Binds LoadingTentLocationDialog's annotated view fields to views found under a given root, and
 * wires the close and content cards to its click methods through debouncing listeners. The
 * constructor does every lookup at once and fails if a required view is missing or has the wrong
 * type. unbind reverses this by nulling the dialog's fields and detaching both listeners, and it
 * can succeed only once.
 */
package pl.welratec.woodstock.toplevel.map.view;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.welratec.brave.R;

public class LoadingTentLocationDialog_ViewBinding implements Unbinder {
    private LoadingTentLocationDialog target;

    /**
     * These views are kept so that unbind can detach the click listeners set in the constructor.
     */
    private View closeView;
    private View contentView;

    public LoadingTentLocationDialog_ViewBinding(LoadingTentLocationDialog target, View source) {
        this.target = target;

        View view;
        target.text = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'text'", TextView.class);
        target.tentIcon = Utils.findRequiredViewAsType(source, R.id.tent_icon, "field 'tentIcon'", ImageView.class);
        // One lookup serves both the close field and its click handler. The content card repeats
        // the same pattern below.
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseClick'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", CardView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
        target.closeText = Utils.findRequiredViewAsType(source, R.id.close_text, "field 'closeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.content, "field 'content' and method 'onContentClick'");
        target.content = Utils.castView(view, R.id.content, "field 'content'", CardView.class);
        contentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContentClick();
            }
        });
    }

    @Override
    public void unbind() {
        LoadingTentLocationDialog target = this.target;
        // A second call throws, because the first call has already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.text = null;
        target.tentIcon = null;
        target.close = null;
        target.closeText = null;
        target.content = null;

        closeView.setOnClickListener(null);
        closeView = null;
        contentView.setOnClickListener(null);
        contentView = null;
    }
}
