/*
 * Builds pairs of map marker icons from a floor's image by drawing the tinted image twice onto
 * colored marker bitmaps. The primary and secondary theme colors are swapped between the
 * unselected icon and the selected one. getIcon looks in the shared MarkerIconCache by image URL
 * and calls loadIcon only on a miss, so each URL is rendered once per process.
 */
package pl.welratec.woodstock.toplevel.map.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.util.Pair;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.concurrent.ExecutionException;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.core.view.DimensionsKt;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.toplevel.map.overlay.MarkerBitmap;

public final class MarkerIconFactory {
    private final Context context;
    private final UiConfig uiConfig;

    public MarkerIconFactory(Context context, UiConfig uiConfig) {
        this.context = context;
        this.uiConfig = uiConfig;
    }

    private Pair<BitmapDescriptor, BitmapDescriptor> loadIcon(String imageUrl) {
        ImageView icon = new ImageView(context);
        // The marker is a square the size of the tent_marker_size dimension, with the image inset
        // by 6 dp on each side.
        int size = (int) context.getResources().getDimension(R.dimen.tent_marker_size);
        int padding = DimensionsKt.dpToPx(context, 6.0F);
        icon.setAdjustViewBounds(true);
        icon.setPadding(padding, padding, padding, padding);
        icon.setLayoutParams(new ViewGroup.LayoutParams(size, size));

        try {
            if (imageUrl != null && imageUrl.length() != 0) {
                String resizedUrl = App.cloudinary.buildResizedUrl(imageUrl, size);
                // The Glide future's get blocks until the bitmap is loaded at size by size pixels,
                // so this has to run off the main thread.
                Bitmap bitmap = Glide.with(context)
                        .load(resizedUrl)
                        .asBitmap()
                        .into(size, size)
                        .get();
                icon.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
            }
        } catch (InterruptedException | ExecutionException e) {
            // A failed or interrupted load is only logged; the marker is still built, just without
            // the image.
            e.printStackTrace();
        }

        // The view is never attached to a window, so it is laid out by hand to give draw a size.
        icon.layout(0, 0, size, size);

        // Unselected: the image tinted primary on a bitmap made with the secondary color; the
        // selected bitmap below swaps the two colors.
        icon.setColorFilter(uiConfig.getPrimaryColor());
        MarkerBitmap unselectedBitmap = new MarkerBitmap(size, size, uiConfig.getSecondaryColor());
        icon.draw(unselectedBitmap.createCanvas());

        MarkerBitmap selectedBitmap = new MarkerBitmap(size, size, uiConfig.getPrimaryColor());
        Canvas selectedCanvas = selectedBitmap.createCanvas();
        icon.setColorFilter(uiConfig.getSecondaryColor());
        icon.draw(selectedCanvas);

        return Pair.create(
                BitmapDescriptorFactory.fromBitmap(unselectedBitmap.getBitmap()),
                BitmapDescriptorFactory.fromBitmap(selectedBitmap.getBitmap())
        );
    }

    public final Pair<BitmapDescriptor, BitmapDescriptor> getIcon(Floor place) {
        Pair<BitmapDescriptor, BitmapDescriptor> icon = MarkerIconCache.INSTANCE.get(place.getImage());
        if (icon == null) {
            icon = loadIcon(place.getImage());
        }
        // The pair is written back even on a cache hit, which leaves the cached value unchanged.
        MarkerIconCache.INSTANCE.put(place.getImage(), icon);
        return icon;
    }
}
