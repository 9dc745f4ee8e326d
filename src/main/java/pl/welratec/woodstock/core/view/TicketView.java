/*
 * Wraps its content in a card: the card layout is inflated into the frame itself, and any child
 * added later is sent into the card. Where a child goes depends on the card field, which stays
 * null until binding. So the inflated layout lands in the frame, while children declared inside
 * TicketView in XML, which are added after construction, go into the card.
 */
package pl.welratec.woodstock.core.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.welratec.brave.R;

public class TicketView extends FrameLayout {

    /**
     * Set by ButterKnife.bind; once it is non-null, every addView override sends children here
     * instead of the frame.
     */
    @BindView(R.id.card)
    protected CardView card;

    {
        // inflate attaches through addView while card is still null, so the layout root goes into
        // the frame itself.
        inflate(getContext(), R.layout.ticket_view, this);
        ButterKnife.bind(this);
    }

    public TicketView(final Context context) {
        this(context, null);
    }

    public TicketView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TicketView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(final View child) {
        if (card != null) {
            card.addView(child);
        } else {
            super.addView(child);
        }
    }

    @Override
    public void addView(final View child, final int index) {
        if (card != null) {
            card.addView(child, index);
        } else {
            super.addView(child, index);
        }
    }

    @Override
    public void addView(final View child, final int width, final int height) {
        if (card != null) {
            card.addView(child, width, height);
        } else {
            super.addView(child, width, height);
        }
    }

    @Override
    public void addView(final View child, final int index,
                        final ViewGroup.LayoutParams params) {
        if (card != null) {
            card.addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    public void addView(final View child, final ViewGroup.LayoutParams params) {
        if (card != null) {
            card.addView(child, params);
        } else {
            super.addView(child, params);
        }
    }
}
