/*
 * Feeds a RecyclerView of entertainment cards from a private list that setItems replaces in full.
 * onBindViewHolder runs a fixed series of bind helpers for title, image, place, tags, date,
 * clicks, favourite state and view tag, then tints the card from the UiConfig. It also serves
 * section headers: getSectionId keys each row by its start hash, and a header shows the day number
 * and weekday of that row's start time. The click and favourite listener fields are captured into
 * each holder's lambdas at bind time, so a listener set or cleared later only reaches rows that
 * are bound again.
 */
package pl.welratec.woodstock.toplevel.profile.view.favorite.entertainment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.core.view.DimensionsKt;
import pl.welratec.woodstock.core.view.RoundedBackgroundSpan;
import pl.welratec.woodstock.core.view.TightTextView;
import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.deeplevel.entertainmentlist.view.decoration.SectionAdapter;
import org.joda.time.DateTime;

import static pl.welratec.woodstock.color.ColorUtilsKt.withAlpha;

public class EntertainmentListAdapter extends RecyclerView.Adapter<EntertainmentListAdapter.EntryViewHolder> implements SectionAdapter<EntertainmentListAdapter.HeaderViewHolder> {
    private OnEntryClickListener itemClickListener;

    private OnFavoriteClickListener favoriteListener;

    /**
     * Holds the adapter's own copy of the rows. Changing the caller's list has no effect until
     * setItems is called again.
     */
    private final List<EntertainmentPresentation> items = new ArrayList<>();

    /**
     * Supplies every themed colour used below: card tint, text, accent and secondary.
     */
    private final UiConfig themeColors;

    public EntertainmentListAdapter(UiConfig themeColors) {
        this.themeColors = themeColors;
    }

    @Override
    public EntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.entertainment_list_item, parent, false);
        return new EntryViewHolder(root);
    }

    @Override public void onBindViewHolder(EntryViewHolder holder, int position) {
        EntertainmentPresentation item = items.get(position);
        bindTitle(holder, item);
        bindImage(holder, item);
        bindPlace(holder, item);
        bindGenres(holder, item);
        bindDate(holder, item);
        bindItemClick(holder, item);
        bindFavorite(holder, item);
        bindTag(holder, item);

        // The tint is applied on each bind because holders are recycled between rows.
        ColorStateList cardBackgroundColor = ColorStateList.valueOf(themeColors.getCardColor());
        ViewCompat.setBackgroundTintList(holder.cardView, cardBackgroundColor);
    }

    @Override public int getItemCount() {
        return items.size();
    }

    /**
     * Clears, then copies, then calls notifyDataSetChanged, so every visible row and header is
     * rebound against the new contents.
     */
    public void setItems(List<EntertainmentPresentation> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public long getSectionId(int position) {
        // Gives the row's start hash as its section key; this is the value the section decoration
        // groups rows by.
        return items.get(position).getStartHash();
    }

    @Override
    public HeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.entertainment_list_header, parent, false);

        // The accent colour is set once here, since it does not change from row to row.
        TextView rootNumberView = root.findViewById(R.id.date_number);
        rootNumberView.setTextColor(themeColors.getAccentColor());

        TextView rootNameView = root.findViewById(R.id.date_name);
        rootNameView.setTextColor(themeColors.getAccentColor());

        return new HeaderViewHolder(root);
    }

    @Override
    public void bindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // "d" prints the day without padding, for example 5 rather than 05. "EEEE" prints the full
        // weekday name in the app's current configuration locale.
        DateTime dateTime = items.get(position).getStartTime();
        holder.dayNumberView.setText(dateTime.toString("d"));
        holder.dayNameView.setText(dateTime.toString("EEEE", App.appContext.getResources().getConfiguration().locale));
    }

    private void updateFavoriteIcon(FloatingActionButton fab, EntertainmentPresentation item) {
        Context context = fab.getContext();
        // Picks the filled icon for favourites and the outlined icon for the rest.
        int icon = item.isFavourite() ? R.drawable.favorite_fill : R.drawable.favorite_border;
        Drawable drawable = DrawableCompat.wrap(context.getResources().getDrawable(icon));
        // mutate() gives this drawable its own state, so the tint does not spread to other users
        // of the same resource.
        DrawableCompat.setTint(drawable.mutate(), themeColors.getAccentColor());
        fab.setImageDrawable(drawable);
    }

    public void setFavoriteListener(OnFavoriteClickListener favoriteListener) {
        this.favoriteListener = favoriteListener;
    }

    public void setItemClickListener(OnEntryClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnFavoriteClickListener {
        void onFavoriteClick(EntertainmentPresentation item, boolean isFavourite);
    }

    public interface OnEntryClickListener {
        void onEntryClick(String entertainmentId);
    }
    private void bindTitle(EntryViewHolder holder, EntertainmentPresentation item) {
        holder.titleView.setText(item.getName());
        holder.titleView.setTextColor(themeColors.getTextColor());
    }

    private void bindImage(EntryViewHolder holder, EntertainmentPresentation item) {
        String imageUrl = App.cloudinary.buildUrl(item.getImage());
        Glide
                .with(holder.root.getContext())
                .load(imageUrl)
                .into(holder.imageView);
    }

    private void bindPlace(EntryViewHolder holder, EntertainmentPresentation item) {
        holder.placeView.setTextColor(Color.parseColor(item.getPlaceBackgroundColor()));
        holder.placeView.setText(item.getPlaceName());
        holder.placeView.setBackgroundColor(withAlpha(themeColors.getTextColor(), 0.8f));
    }

    private void bindGenres(EntryViewHolder holder, EntertainmentPresentation item) {
        // The HashSet merges genres and tags and drops duplicates, so a name found in both appears
        // once. Iteration order is not defined, so chip order can differ from the source lists.
        Set<String> tags = new HashSet<>();
        tags.addAll(item.getGenreNames());
        tags.addAll(item.getTagNames());
        Context context = holder.genresView.getContext();
        int secondaryColor = themeColors.getSecondaryColor();
        int textColor = themeColors.getTextColor();
        // A 4dp corner radius, converted to pixels for the span.
        int radius = DimensionsKt.dpToPx(context, 4.0f);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String tag : tags) {
            // The tags are appended with no separator. If the builder has length 10 before "Jazz",
            // it has length 14 after, so the span covers 10 to 14, which is exactly that tag.
            builder.append(tag);
            // each tag gets its own rounded background
            builder.setSpan(new RoundedBackgroundSpan(textColor, secondaryColor, radius), builder.length() - tag.length(),
                    builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        holder.genresView.setText(builder);
    }

    private void bindDate(EntryViewHolder holder, EntertainmentPresentation item) {
        // This uses the session's time, while the header and the view tag use getStartTime.
        DateTime start = item.getSession().getDateTime();
        // Produces hour:minute, a bullet, the full weekday in the configuration locale, then
        // day.month.
        StringBuilder builder = new StringBuilder()
                .append(start.toString("HH:mm"))
                .append(" • ")
                .append(start.toString("EEEE", App.appContext.getResources().getConfiguration().locale))
                .append(" ")
                .append(start.toString("dd.MM"));
        holder.dateView.setText(builder);
        // The 0.8 alpha matches the place label's backing.
        holder.dateView.setBackgroundColor(withAlpha(themeColors.getTextColor(), 0.8f));
    }

    private void bindItemClick(EntryViewHolder holder, EntertainmentPresentation item) {
        // Only the id is captured, so the click callback never holds the item itself.
        holder.bindClickListener(itemClickListener, item.getId());
    }

    private void bindFavorite(EntryViewHolder holder, EntertainmentPresentation item) {
        // The listener is attached before the icon is drawn. Both read the same item object, which
        // is shared with the items list.
        holder.bindFavoriteListener(favoriteListener, item);
        updateFavoriteIcon(holder.favoriteButton, item);
    }

    private void bindTag(EntryViewHolder holder, EntertainmentPresentation item) {
        // Stores the start time on the item view as its tag.
        holder.root.setTag(item.getStartTime());
    }

    /**
     * This holder is an inner class, not static, because its favourite click calls
     * updateFavoriteIcon, which reads the adapter's themeColors.
     */
    class EntryViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final ImageView imageView;
        final TightTextView placeView;
        final TightTextView dateView;
        final TextView genresView;
        final View root;
        final FloatingActionButton favoriteButton;
        final CardView cardView;

        EntryViewHolder(View root) {
            super(root);

            this.root = root;
            this.dateView = root.findViewById(R.id.date);
            this.titleView = root.findViewById(R.id.entertainment_title);
            this.imageView = root.findViewById(R.id.artist_image);
            this.genresView = root.findViewById(R.id.genres);
            this.placeView = root.findViewById(R.id.place_name);
            this.favoriteButton = root.findViewById(R.id.add_to_favourite);
            this.cardView = root.findViewById(R.id.card);
        }

        void bindFavoriteListener(OnFavoriteClickListener listener, EntertainmentPresentation item) {
            // Flips the flag on the shared item in place and redraws only this button, without
            // notifying the adapter. The listener then gets the new state: true right after a row
            // is added to favourites.
            favoriteButton.setOnClickListener(v -> {
                item.setFavourite(!item.isFavourite());
                updateFavoriteIcon(favoriteButton, item);

                if (listener != null) {
                    listener.onFavoriteClick(item, item.isFavourite());
                }
            });
        }

        /**
         * The listener reference is fixed when the row is bound. A null listener makes the click
         * do nothing.
         */
        void bindClickListener(OnEntryClickListener listener, String id) {
            root.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onEntryClick(id);
                }
            });
        }
    }

    /**
     * This class is static because it only holds two views and needs nothing from the adapter.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView dayNumberView;
        final TextView dayNameView;

        HeaderViewHolder(View root) {
            super(root);

            this.dayNumberView = root.findViewById(R.id.date_number);
            this.dayNameView = root.findViewById(R.id.date_name);
        }
    }

    /**
     * Only the fields are cleared. Lambdas already set on bound holders keep the listeners they
     * captured until those rows are bound again.
     */
    public void clearListeners() {
        itemClickListener = null;
        favoriteListener = null;
    }
}
