/*
 * Fills a RecyclerView with artist rows, each showing an image, name, place, date and a favourite
 * toggle. bindHolder writes the row's views, wires image clicks and favourite clicks to the two
 * listeners, and then asks the favourite store whether the artist is a favourite, looking it up on
 * the io scheduler and delivering the answer on the main thread. Each holder keeps that lookup's
 * Disposable, which is disposed on recycle and before every rebind. The favourite icon's tag
 * carries the current state, so the click handler can flip it without asking the store again.
 */
package pl.welratec.woodstock.deeplevel.artistlist.view.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.color.ColorUtilsKt;
import pl.welratec.woodstock.config.data.FavoritesRepository;
import pl.welratec.woodstock.config.data.ItemStore;
import pl.welratec.woodstock.model.ArtistPresentation;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.core.storage.GlideImageHelper;
import pl.welratec.woodstock.core.storage.ImageHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public class ArtistListAdapter extends RecyclerView.Adapter<ArtistListAdapter.ArtistViewHolder> {

    /**
     * Held by reference and read on every getItemCount and bind, so adapter positions index
     * straight into this list.
     */
    private List<ArtistPresentation> artists;

    private ArtistClickListener artistClickListener;

    private FavouriteChangeListener favouriteListener;

    /**
     * Answers the per-row favourite lookup; the constructor never sets it, so it is always the
     * FavoritesRepository singleton.
     */
    private ItemStore favouriteSource = FavoritesRepository.INSTANCE;

    /**
     * Its background colour, at 0.8 alpha, backs the place and date labels.
     */
    private final UiConfig palette;

    public ArtistListAdapter(List<ArtistPresentation> artists, final ArtistClickListener artistClickListener,
                             final FavouriteChangeListener listener, final UiConfig config) {
        this.artists = artists;
        this.artistClickListener = artistClickListener;
        this.favouriteListener = listener;
        this.palette = config;
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    @Override
    public ArtistViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
        return buildViewHolder(parent, type);
    }

    @Override
    public void onViewRecycled(final ArtistViewHolder holder) {
        releaseHolder(holder);
    }

    @Override
    public void onBindViewHolder(final ArtistViewHolder holder, final int position) {
        bindHolder(holder, position);
    }

    /**
     * Disposing here keeps a lookup that is still running from setting the icon on a row that now
     * shows another artist.
     */
    public void releaseHolder(ArtistViewHolder holder) {
        holder.disposable.dispose();
        super.onViewRecycled(holder);
    }

    public void bindHolder(final ArtistViewHolder holder, final int position) {
        final ArtistPresentation artist = artists.get(position);
        // A null or empty URL shows the placeholder drawable. Otherwise Glide shows a highlight
        // colour while the image loads and then center-crops it into the view.
        String imageUrl = App.cloudinary.buildUrl(artist.getImage());
        if (imageUrl != null && !imageUrl.isEmpty()){
            Glide.with(holder.image.getContext())
                    .load(imageUrl)
                    .placeholder(R.color.colorControlHighlight)
                    .centerCrop()
                    .into(holder.image);
        } else{
            holder.image.setImageResource(R.drawable.placeholder);
        }
        holder.name.setText(artist.getName());
        holder.place.setText(artist.getPlace());
        // The colour string goes through Color.parseColor, so it must be in a form that method
        // accepts, such as "#RRGGBB".
        if (artist.getBackgroundPlaceColor() != null && !artist.getBackgroundPlaceColor().isEmpty()){
            holder.place.setTextColor(Color.parseColor(artist.getBackgroundPlaceColor()));
            holder.place.setBackgroundColor(ColorUtilsKt.withAlpha(palette.getBackgroundColor(), 0.8f));
        }
        holder.date.setText(artist.getDate());
        holder.date.setBackgroundColor(ColorUtilsKt.withAlpha(palette.getBackgroundColor(), 0.8f));
        holder.bindArtistClick(artistClickListener, artist.getEntertainmentId());
        holder.bindFavouriteClick(favouriteListener, artist);
        // Until the favourite lookup answers, the row shows the artist's own favourite state. A
        // rebind without a recycle drops the previous row's lookup.
        setFavouriteIcon(holder, artist.isFavourite());
        holder.disposable.dispose();
        // Errors go to an empty consumer, so a failed lookup leaves the row with the state set
        // from the artist just above.
        holder.disposable = favouriteSource.hasItem(artist.getEntertainmentId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isFavourite -> setFavouriteIcon(holder, isFavourite), Functions.emptyConsumer());
    }

    // The tag keeps the current favourite state for the click handler.
    private void setFavouriteIcon(ArtistViewHolder holder, boolean selected) {
        holder.favourite.setTag(selected);
        holder.favourite.setImageResource(selected ? R.drawable.favorite_fill : R.drawable.favorite_border);
    }

    /**
     * Inflated with the parent but not attached, so the layout params come from the RecyclerView
     * and the cast holds. The margins and the fixed artists_height set here override what the
     * layout file declares.
     */
    public ArtistViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.artist, parent, false);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        Resources resources = parent.getContext().getResources();
        params.bottomMargin = resources.getDimensionPixelSize(R.dimen.spacing_5);
        params.topMargin = resources.getDimensionPixelSize(R.dimen.spacing_5);
        params.leftMargin = resources.getDimensionPixelSize(R.dimen.spacing_32);
        params.rightMargin = resources.getDimensionPixelSize(R.dimen.spacing_32);
        view.getLayoutParams().height = resources.getDimensionPixelSize(R.dimen.artists_height);
        return new ArtistViewHolder(view);
    }

    /**
     * Looks up the row's views once at creation, so binds reuse them without searching again.
     */
    static class ArtistViewHolder extends RecyclerView.ViewHolder {

        final View itemView;

        final ImageView image;

        final TextView name;

        final TextView place;

        final TextView date;

        final ImageView favourite;

        final ImageHelper imageHelper;

        /**
         * Starts out disposed, so the first dispose in bindHolder or on recycle does nothing.
         */
        Disposable disposable = Disposables.disposed();

        ArtistViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.image = (ImageView) itemView.findViewById(R.id.artist_image);
            this.name = (TextView) itemView.findViewById(R.id.artist_name);
            this.place = (TextView) itemView.findViewById(R.id.artist_place);
            this.date = (TextView) itemView.findViewById(R.id.artist_date);
            this.favourite = (ImageView) itemView.findViewById(R.id.artist_favourite);
            this.imageHelper = new GlideImageHelper(itemView.getContext());
        }

        void bindArtistClick(final ArtistClickListener listener, final String entertainmentId) {
            // A click after clearArtistClickListener() set the listener to null throws, because the
            // adapter's current listener is captured at bind time.
            image.setOnClickListener(v -> listener.onArtistClicked(entertainmentId));
        }

        /**
         * The click flips the tagged state, writes it onto the artist and passes the artist to the
         * listener. The icon is not redrawn here.
         */
        private void bindFavouriteClick(final FavouriteChangeListener listener, final ArtistPresentation artist) {
            favourite.setOnClickListener(v -> {
                // The tag is set at bind time and again once the favourite lookup has answered.
                boolean selected = !(boolean) v.getTag();
                artist.setFavourite(selected);
                listener.onFavouriteChanged(artist);
            });
        }
    }

    /**
     * Rows bound before this call keep the listener they captured. Rows bound after it capture
     * null.
     */
    public void clearArtistClickListener() {
        this.artistClickListener = null;
    }

    public interface ArtistClickListener {

        void onArtistClicked(String entertainmentId);
    }

    public interface FavouriteChangeListener {

        void onFavouriteChanged(ArtistPresentation artist);
    }
}
