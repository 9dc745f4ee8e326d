/*
 * Binds a list of news items into RecyclerView cards, each with an optional rounded image, a
 * title, a formatted date and a description, and passes card taps to a listener. RecyclerView
 * calls onCreateViewHolder and onBindViewHolder, which hand off to createHolder and bind.
 * createHolder also records the screen width that bind needs to request a resized image URL. The
 * list passed in is kept as given, so getItemCount and bind read it directly.
 */
package pl.welratec.woodstock.toplevel.info.view.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;

import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.core.CachedImageUrl;
import pl.welratec.woodstock.core.util.ResourceUtils;
import pl.welratec.woodstock.toplevel.info.model.NewsItem;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    private List<NewsItem> items;

    /**
     * Screen width in pixels, set in createHolder and read by bind; it stays 0 until the first
     * holder is created, which RecyclerView always does before any bind.
     */
    private int imageWidth;

    private ItemClickListener listener;

    public NewsAdapter(List<NewsItem> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        bind(holder, position);
    }

    public void bind(final NewsViewHolder holder, int position) {
        final NewsItem item = items.get(position);

        String image = item.getImage();
        // An empty image name hides the image with GONE so the card closes up around the text; the
        // other branch sets VISIBLE again because a recycled holder may have been hidden.
        if (image.isEmpty()) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            String url = App.cloudinary.buildResizedUrl(image, imageWidth);
            // When no resized URL can be built, a local placeholder drawable is shown and nothing
            // is loaded from the network.
            if (url == null || url.isEmpty()) {
                holder.image.setImageResource(R.drawable.placeholder);
            } else {
                // The load model pairs the resized URL with the original image name; Glide shows a
                // highlight color while loading, then center-crops and rounds the corners before
                // placing the result in the view.
                CachedImageUrl key = new CachedImageUrl(url, image);
                // Integer.MIN_VALUE keeps the original image size
                Glide.with(holder.image.getContext())
                        .load(key)
                        .placeholder(R.color.colorControlHighlight)
                        .centerCrop()
                        .bitmapTransform(new Transformation[]{
                                new CenterCrop(holder.image.getContext()),
                                new RoundedCornersTransformation(holder.image.getContext(), 5, 0)
                        })
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .into(holder.image);
            }
        }

        holder.title.setText(item.getName());
        holder.description.setText(item.getSpannedDescription());
        // The date shows hours and minutes, then the day, the full month name and the year.
        holder.date.setText(item.getDate().toString("HH:mm   d MMMM YYYY"));
        // Runs on every bind so that a recycled holder reports the item it now shows.
        holder.bindListener(listener, item);
    }

    public NewsViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item, parent, false);
        imageWidth = ResourceUtils.getScreenWidth(parent.getContext());
        return new NewsViewHolder(v);
    }

    /**
     * Only holders bound after this call receive the null listener; cards already bound keep the
     * listener captured in bindListener.
     */
    public void detachListener() {
        listener = null;
    }


    public interface ItemClickListener {
        void onItemClick(NewsItem item);
    }

    static class NewsViewHolder extends RecyclerView.ViewHolder {

        final View root;

        final ImageView image;

        final TextView title;

        final TextView date;

        final TextView description;

        NewsViewHolder(View root) {
            super(root);
            this.root = root;
            image = root.findViewById(R.id.image);
            title = root.findViewById(R.id.name);
            date = root.findViewById(R.id.date);
            description = root.findViewById(R.id.description);
        }

        void bindListener(ItemClickListener listener, NewsItem item) {
            // The lambda captures the listener and item at bind time and replaces any earlier
            // click listener on the recycled root view.
            root.setOnClickListener(v -> listener.onItemClick(item));
        }
    }
}
