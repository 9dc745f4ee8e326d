/*
 * Binds a list of GenrePresentation items to card views inflated from the filter_genre layout, one
 * card per genre. Each bind loads the genre image sized to the measured view width and paints the
 * card with UiConfig colours. It then shows or hides the checked overlay from the genre's selected
 * flag and installs a click handler. A click flips that flag on the shared GenrePresentation
 * object and reports the genre id to the OnGenreSelectListener as a select or a deselect.
 */
package pl.welratec.woodstock.deeplevel.filterstage.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.bumptech.glide.Glide;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.color.ColorUtilsKt;
import pl.welratec.woodstock.core.KeyedImageUrl;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.deeplevel.genrefilter.model.GenrePresentation;

public final class GenreAdapter extends RecyclerView.Adapter {
    
    private final UiConfig uiConfig;
    
    private final List<GenrePresentation> genres;
    
    private final OnGenreSelectListener onGenreSelectListener;
    
    /**
     * Keeps the caller's list itself, not a copy, so selection flags flipped by clicks are visible
     * to whoever owns the list, and getItemCount follows the list's current size.
     */
    public GenreAdapter(UiConfig uiConfig, List<GenrePresentation> genres,
                        OnGenreSelectListener onGenreSelectListener) {
        Intrinsics.checkParameterIsNotNull(uiConfig, "uiConfig");
        Intrinsics.checkParameterIsNotNull(genres, "genres");
        Intrinsics.checkParameterIsNotNull(onGenreSelectListener, "onGenreSelectListener");
        this.uiConfig = uiConfig;
        this.genres = genres;
        this.onGenreSelectListener = onGenreSelectListener;
    }
    
    /**
     * Lets the anonymous click listener in bindGenre reach the private listener field; it only
     * returns that field.
     */
    public static final OnGenreSelectListener getOnGenreSelectListener(GenreAdapter adapter) {
        return adapter.onGenreSelectListener;
    }
    
    /**
     * Shows the overlay; the tap state is drawn from the selected flag on every bind.
     */
    private final void showCheckedOverlay(GenreViewHolder holder) {
        holder.getCheckedOverlay().setVisibility(View.VISIBLE);
    }
    
    /**
     * Uses View.GONE, so the overlay takes no space when the genre is not selected.
     */
    private final void hideCheckedOverlay(GenreViewHolder holder) {
        holder.getCheckedOverlay().setVisibility(View.GONE);
    }
    
    @Override
    public int getItemCount() {
        return genres.size();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGenreViewHolder(parent, viewType);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is created by createGenreViewHolder, so this cast to GenreViewHolder holds.
        bindGenre((GenreViewHolder) holder, position);
    }
    
    public void bindGenre(final GenreViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // position must lie in 0..getItemCount()-1, or List.get throws. The genre is captured as
        // final, so the posted runnable and the click handler both act on this item.
        final GenrePresentation genre = genres.get(position);
        // Posted so the image view is measured and the URL can be built for its width.
        holder.getImage().post(new Runnable() {
            @Override
            public final void run() {
                String url = App.cloudinary.buildResizedUrl(genre.getImage(), holder.getImage().getWidth());
                Intrinsics.checkExpressionValueIsNotNull(url, "url");
                // An empty URL means there is nothing to load, so the image view keeps whatever
                // drawable it already had.
                if (!(url.length() > 0)) {
                    return;
                }
                // Passes the sized URL together with the genre's raw image value, and
                // dontTransform tells Glide to apply no transformation of its own.
                Glide.with(holder.getImage().getContext()).load(new KeyedImageUrl(
                        url, genre.getImage())).dontTransform().into(holder.getImage());
            }
        });
        // Image and name take the foreground colour and the card takes the background colour, so
        // every bind repaints them from the current UiConfig.
        holder.getImage().setColorFilter(uiConfig.getForegroundColor());
        holder.getCardView().setCardBackgroundColor(uiConfig.getBackgroundColor());
        holder.getName().setText(genre.getName());
        holder.getName().setTextColor(uiConfig.getForegroundColor());
        holder.getDivider().setBackgroundColor(uiConfig.getDividerColor());
        // The listener is replaced on every bind, so a recycled card reports the genre now at this
        // position. The flag is flipped first and then read: for example, an unselected genre
        // becomes selected and onGenreSelected receives its id.
        holder.getCardView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                genre.setSelected(!genre.isSelected());
                if (genre.isSelected()) {
                    GenreAdapter.getOnGenreSelectListener(GenreAdapter.this).onGenreSelected(genre.getId());
                } else {
                    GenreAdapter.getOnGenreSelectListener(GenreAdapter.this).onGenreDeselected(genre.getId());
                }
            }
        });
        // The overlay tint is the foreground colour with an alpha factor of 0.5, and the check
        // icon is tinted with the background colour.
        holder.getCheckedOverlay().setBackgroundColor(
                ColorUtilsKt.Companion.withAlpha(uiConfig.getForegroundColor(), 0.5f));
        holder.getCheckedIcon().setColorFilter(uiConfig.getBackgroundColor());
        // Both branches are needed because holders are recycled. Without the hide branch, a card
        // last bound to a selected genre would keep its overlay when it shows an unselected one.
        if (genre.isSelected()) {
            showCheckedOverlay(holder);
        } else {
            hideCheckedOverlay(holder);
        }
    }
    
    public GenreViewHolder createGenreViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView adds the view itself. Passing parent still
        // gives the inflated root its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_genre, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new GenreViewHolder(view);
    }
    
    public interface OnGenreSelectListener {
        void onGenreDeselected(String genreId);
        
        void onGenreSelected(String genreId);
    }
    
    /**
     * Holds one inflated filter_genre card. Each child view is found with findViewById once, on
     * first access through its getter, and cached after that.
     */
    public static final class GenreViewHolder extends RecyclerView.ViewHolder {
        
        private final CardView cardView;
        
        private final Lazy nameDelegate;
        
        private final Lazy imageDelegate;
        
        private final Lazy containerDelegate;
        
        private final Lazy dividerDelegate;
        
        private final Lazy checkedOverlayDelegate;
        
        private final Lazy checkedIconDelegate;
        
        public GenreViewHolder(final View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            // The layout's root view must be a CardView, or this cast throws ClassCastException.
            this.cardView = (CardView) itemView;
            this.nameDelegate = LazyKt.lazy(() -> (TextView) itemView.findViewById(R.id.name));
            this.imageDelegate = LazyKt.lazy(() -> (ImageView) itemView.findViewById(R.id.image));
            this.containerDelegate = LazyKt.lazy(() -> itemView.findViewById(R.id.container));
            this.dividerDelegate = LazyKt.lazy(() -> itemView.findViewById(R.id.divider));
            this.checkedOverlayDelegate = LazyKt.lazy(
                    () -> itemView.findViewById(R.id.item_filter_genre_checked_overlay));
            this.checkedIconDelegate = LazyKt.lazy(
                    () -> (ImageView) itemView.findViewById(R.id.item_filter_genre_checked_overlay_icon));
        }
        
        public final CardView getCardView() {
            return this.cardView;
        }
        
        public final TextView getName() {
            return (TextView) this.nameDelegate.getValue();
        }
        
        public final ImageView getImage() {
            return (ImageView) this.imageDelegate.getValue();
        }
        
        public final View getDivider() {
            return (View) this.dividerDelegate.getValue();
        }
        
        public final View getCheckedOverlay() {
            return (View) this.checkedOverlayDelegate.getValue();
        }
        
        public final ImageView getCheckedIcon() {
            return (ImageView) this.checkedIconDelegate.getValue();
        }
    }
    
}
