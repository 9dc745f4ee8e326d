/*
 * Looks up the card view by id for a TicketView and throws if it is missing or not a CardView;
 * unbind clears that field, and a second unbind throws IllegalStateException.
 */
package pl.welratec.woodstock.core.view;

import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.welratec.brave.R;

public class TicketView_ViewBinding implements Unbinder {

    private TicketView target;

    public TicketView_ViewBinding(final TicketView target, final View source) {
        this.target = target;

        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    }

    @Override
    public void unbind() {
        final TicketView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.card = null;
    }
}
