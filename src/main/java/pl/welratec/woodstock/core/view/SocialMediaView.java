/*
 * An ImageView that sizes itself from dimension resources, with equal left and right margins set
 * as LinearLayout parameters, and loads its image with Glide when given a URL.
 */
package pl.welratec.woodstock.core.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import pl.welratec.brave.R;

public final class SocialMediaView extends ImageView {

    public SocialMediaView(final Context context, final AttributeSet attrs, final int defStyle,
                           final String imageUrl) {
        super(context, attrs, defStyle);

        final Resources resources = context.getResources();
        final int width = resources.getDimensionPixelSize(R.dimen.social_media_width);
        final int height = resources.getDimensionPixelSize(R.dimen.social_media_height);
        final int margin = resources.getDimensionPixelSize(R.dimen.social_media_horizontal_margin);

        // LinearLayout parameters are set here, so the margins apply when the parent is a
        // LinearLayout.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        setLayoutParams(layoutParams);

        if (imageUrl != null) {
            // A null URL leaves the view empty at its fixed size.
            Glide.with(context).load(imageUrl).into(this);
        }
    }
}
