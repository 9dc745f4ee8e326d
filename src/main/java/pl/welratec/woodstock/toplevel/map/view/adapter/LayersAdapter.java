/*
 * Feeds a grid of layer cells, one RankedItem per cell, each drawn with UiConfig colors. When
 * built and whenever setLayers is called, it pads the given list in place to an even length.
 * getView reuses recycled cells through a ViewHolder stored in the view's tag, then fills in name,
 * icon and background. The context is held weakly and must be an Activity, because its layout
 * inflater is used.
 */
package pl.welratec.woodstock.toplevel.map.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.toplevel.map.overlay.RankedItem;

public class LayersAdapter extends BaseAdapter {

    private final UiConfig colorScheme;

    /**
     * Weak so the adapter does not keep the Activity alive; clearContext() drops the reference
     * entirely.
     */
    private WeakReference<Context> contextRef;
    private List<RankedItem> layers;

    public LayersAdapter(Context context, List<RankedItem> layers, UiConfig colorScheme) {
        this.contextRef = new WeakReference<>(context);
        this.layers = layers;
        this.colorScheme = colorScheme;
        // Changes the caller's own list, not a copy.
        padToEvenCount(layers);
    }

    private void bindName(RankedItem item, ViewHolder holder) {

        holder.layerName.setText(item.getName());
        holder.layerName.setTextColor(colorScheme.getAccentColor());

    }

    private void bindContent(ViewHolder holder) {

        holder.content.setBackgroundColor(colorScheme.getBackgroundColor());
    }

    private void padToEvenCount(List<RankedItem> layers) {
        // With 5 layers, one empty RankedItem is appended, making 6 cells; at index 5 getLayer
        // returns that filler. An even size gains nothing.
        if (layers.size() % 2 != 0) {
            layers.add(new RankedItem());
        }
    }

    // Loads the layer icon at its original size, falling back to the default icon.
    private void bindLayerIcon(RankedItem item, ViewHolder holder) {

        // The tint goes on the ImageView, so it applies both to loaded images and to the default
        // icon.
        holder.layerIcon.setColorFilter(colorScheme.getAccentColor());

        // Items without an image, including the padding filler, show the default icon.
        if (item.getImage() != null) {
            // The stored image value is turned into a full URL by the app's Cloudinary client
            // before Glide loads it.
            final String url = App.cloudinary.buildUrl(item.getImage());
            Glide.with(contextRef.get())
               .load(url)
               .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
               .error(R.drawable.layer_all)
               .into(holder.layerIcon);
        } else {
            holder.layerIcon.setImageResource(R.drawable.layer_all);
        }
    }

    public RankedItem getLayer(int position) {
        return layers.get(position);
    }

    @Override public int getCount() {
        return layers.size();
    }

    @Override public Object getItem(int position) {
        return getLayer(position);
    }

    /**
     * The position doubles as the id, so ids are not stable when the list changes.
     */
    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means no cell to recycle, so a new one is inflated and its holder
        // kept in the tag. Otherwise the tag gives back the holder created when that view was
        // first made.
        if (convertView == null) {

            convertView = ((Activity) contextRef.get()).getLayoutInflater()
                                                       .inflate(R.layout.layer, parent, false);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final RankedItem layer = layers.get(position);

        bindName(layer, holder);
        bindLayerIcon(layer, holder);
        bindContent(holder);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.content)
        ViewGroup content;
        @BindView(R.id.layer_name)
        TextView layerName;
        @BindView(R.id.layer_icon)
        ImageView layerIcon;
    }

    public void clearContext() {
        this.contextRef = null;
    }

    /**
     * Pads the new list in place, the same way the constructor does.
     */
    public void setLayers(List<RankedItem> layers) {
        this.layers = layers;
        padToEvenCount(layers);
    }

}
