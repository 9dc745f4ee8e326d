/*
 * Shows a list of artists as cards sized to the screen width, loading each image through Glide and
 * keeping a favourite icon in step with a favourites store. createHolder computes the card width
 * and stores it in imageWidth, and bindArtist reuses that value to request a resized image. Each
 * bind starts an asynchronous favourites lookup whose answer updates the icon on the main thread.
 * The holder keeps the Disposable for that lookup, so a rebind or a recycle cancels it. Clicks on
 * the image and the heart go to the two listener interfaces passed to the constructor.
 */
package pl.welratec.woodstock.toplevel.home.view.adapter;

import android.content.Context;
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
import pl.welratec.woodstock.config.data.FavoritesRepository;
import pl.welratec.woodstock.config.data.ItemStore;
import pl.welratec.woodstock.core.KeyedImageUrl;
import pl.welratec.woodstock.core.util.ResourceUtils;
import pl.welratec.woodstock.model.ArtistPresentation;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.ArtistViewHolder> {
	private List<ArtistPresentation> artists;
	private ArtistClickListener clickListener;
	private ArtistFavouriteListener favouriteListener;
	/**
	 * Favourites source queried once per bound row; it defaults to the shared FavoritesRepository
	 * instance.
	 */
	private ItemStore favourites = FavoritesRepository.INSTANCE;
	/**
	 * Card width in pixels. createHolder writes it and bindArtist reads it, and all holders share
	 * the latest value; a holder is always created before it is bound, so the value is set before
	 * first use.
	 */
	private int imageWidth;

	public ArtistAdapter(List<ArtistPresentation> artists, ArtistClickListener clickListener, ArtistFavouriteListener favouriteListener) {
		this.artists = artists;
		this.clickListener = clickListener;
		this.favouriteListener = favouriteListener;
	}

	// The tag keeps the current state for the favourite click handler
	private void setFavouriteState(ArtistViewHolder holder, boolean isFavourite) {
		holder.favourite.setTag(isFavourite);
		holder.favourite.setImageResource(isFavourite ? R.drawable.favorite_fill : R.drawable.favorite_border);
	}

	@Override
	public int getItemCount() {
		return artists.size();
	}

	@Override
	public ArtistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onViewRecycled(ArtistViewHolder holder) {
		releaseHolder(holder);
	}

	@Override
	public void onBindViewHolder(ArtistViewHolder holder, int position) {
		bindArtist(holder, position);
	}

	/**
	 * Cancels the row's pending favourites lookup, so a late answer cannot change a view that now
	 * shows another artist.
	 */
	public void releaseHolder(ArtistViewHolder holder) {
		holder.subscription.dispose();
		super.onViewRecycled(holder);
	}

	public void bindArtist(ArtistViewHolder holder, int position) {
		Context context = holder.image.getContext();
		ArtistPresentation artist = artists.get(position);
		// A null or empty URL shows the bundled placeholder. Otherwise Glide loads it
		// center-cropped with no fade, under a KeyedImageUrl built from both the resized URL and
		// the raw image value.
		String imageUrl = App.cloudinary.buildResizedUrl(artist.getImage(), imageWidth);

		if (imageUrl == null || imageUrl.isEmpty())
			holder.image.setImageResource(R.drawable.placeholder);
		else
			Glide.with(context)
				.load(new KeyedImageUrl(imageUrl, artist.getImage()))
				.placeholder(R.color.colorControlHighlight)
				.centerCrop()
				.dontAnimate()
			.into(holder.image);

		holder.name.setText(artist.getName());
		holder.place.setText(artist.getPlace());

		// The text color changes only when a color string is present. Color.parseColor throws
		// IllegalArgumentException on a string it cannot parse.
		if (artist.getBackgroundPlaceColor() != null && !artist.getBackgroundPlaceColor().isEmpty())
			holder.place.setTextColor(Color.parseColor(artist.getBackgroundPlaceColor()));

		holder.date.setText(artist.getDate());
		// Both click handlers are reattached on each bind because a recycled holder now shows a
		// different artist.
		holder.bindImageClick(clickListener, artist.getEntertainmentId());
		holder.bindFavouriteClick(favouriteListener, artist);

		// Until the lookup answers, the row shows the artist's own favourite state. A rebind
		// without a recycle drops the previous row's lookup.
		setFavouriteState(holder, artist.isFavourite());
		holder.subscription.dispose();
		// The lookup runs on the io scheduler and is observed on the main thread, so
		// setFavouriteState touches views only on the UI thread. Errors go to the empty consumer,
		// which leaves the state set just above.
		holder.subscription = favourites.hasItem(artist.getEntertainmentId())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
		.subscribe(favourite -> setFavouriteState(holder, favourite), Functions.emptyConsumer());
	}

	public ArtistViewHolder createHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.artist, parent, false);
		int margins = parent.getContext().getResources().getDimensionPixelSize(R.dimen.home_side_margin);
		// Example: a 1080 px wide screen with a 40 px home_side_margin gives imageWidth 1040, and
		// the card height is (int)(1040 / 1.558) = 667, truncated rather than rounded.
		imageWidth = ResourceUtils.getScreenWidth(parent.getContext()) - margins;
		view.getLayoutParams().width = imageWidth;
		view.getLayoutParams().height = (int) (((float) imageWidth) / 1.558F);
		return new ArtistViewHolder(view);
	}

	public interface ArtistFavouriteListener {
		void onFavouriteClick(ArtistPresentation artist);
	}

	public interface ArtistClickListener {
		void onArtistImageClick(String artistId);
	}

	static class ArtistViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Starts out already disposed, so the first dispose call in bindArtist does nothing.
		 */
		Disposable subscription = Disposables.disposed();
		final View root;
		final ImageView image;
		final TextView name;
		final TextView place;
		final TextView date;
		final ImageView favourite;

		ArtistViewHolder(View view) {
			super(view);
			this.root = view;
			image = view.findViewById(R.id.artist_image);
			name = view.findViewById(R.id.artist_name);
			place = view.findViewById(R.id.artist_place);
			date = view.findViewById(R.id.artist_date);
			favourite = view.findViewById(R.id.artist_favourite);
		}

		private void bindFavouriteClick(ArtistFavouriteListener listener, ArtistPresentation artist) {
			favourite.setOnClickListener(view -> {
				// The tag is set at bind time and again once the favourite lookup has answered.
				artist.setFavourite(!(boolean) view.getTag());
				// Only the artist object and the listener see the new value; the icon and the tag
				// stay as they are until the next bind.
				listener.onFavouriteClick(artist);
			});
		}

		private void bindImageClick(ArtistClickListener listener, String artistId) {
			image.setOnClickListener(view -> listener.onArtistImageClick(artistId));
		}
	}
}
