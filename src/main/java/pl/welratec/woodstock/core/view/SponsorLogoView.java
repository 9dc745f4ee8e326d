/*
 * Builds a fixed-size sponsor logo ImageView. Size and side margins come from dimension resources
 * as LinearLayout parameters, and equal padding insets the image inside a bordered background
 * drawable. Glide loads the logo when a URL is given.
 */
package pl.welratec.woodstock.core.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import pl.welratec.brave.R;

public final class SponsorLogoView extends ImageView {
    public SponsorLogoView(final Context context, final AttributeSet attrs,
                           final int defStyle, final String imageUrl) {
        super(context, attrs, defStyle);

        final int width = context.getResources().getDimensionPixelSize(R.dimen.sponsor_width);
        final int height = context.getResources().getDimensionPixelSize(R.dimen.sponsor_height);
        final int padding = context.getResources().getDimensionPixelSize(R.dimen.sponsor_padding);
        final int margin = context.getResources().getDimensionPixelSize(R.dimen.sponsor_logo_margin);

        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        setLayoutParams(layoutParams);

        // Padding keeps the loaded image inside the sponsor_border background rather than over its
        // edge.
        setPadding(padding, padding, padding, padding);

        setBackground(ContextCompat.getDrawable(context, R.drawable.sponsor_border));

        if (imageUrl != null) {
            // Without a URL only the border is shown.
            Glide.with(context).load(imageUrl).into(this);
        }
    }
}
