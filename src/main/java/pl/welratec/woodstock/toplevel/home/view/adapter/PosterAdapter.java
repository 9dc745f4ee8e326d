/*
 * Shows a list of tiles as screen-width posters with rounded corners and reports taps to an
 * optional listener. The adapter owns its own list, which setPosters replaces as a whole, followed
 * by a full refresh. createHolder computes the poster width from the screen width minus the side
 * margins and stores it, and bindPoster uses it to request a resized image.
 */
package pl.welratec.woodstock.toplevel.home.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.core.KeyedImageUrl;
import pl.welratec.woodstock.core.util.ResourceUtils;
import pl.welratec.woodstock.toplevel.home.model.Tile;

public class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.PosterViewHolder> {
	/**
	 * The adapter owns this list; it starts empty, so the count is zero until setPosters is
	 * called.
	 */
	private List<Tile> posters = new ArrayList<>();
	private PosterClickListener listener;
	private int width;

	@Override public int getItemCount() {
		return posters.size();
	}

	@Override
	public PosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(PosterViewHolder holder, int position) {
		bindPoster(holder, position);
	}

	public void setPosters(List<Tile> posters) {
		// Copies the entries, so later changes to the caller's list have no effect until
		// setPosters is called again.
		this.posters.clear();
		this.posters.addAll(posters);

		notifyDataSetChanged();
	}

	public void setClickListener(PosterClickListener listener) {
		this.listener = listener;
	}

	public void bindPoster(PosterViewHolder holder, int position) {
		Tile poster = this.posters.get(position);
		// width is set in createHolder, which always runs for a holder before that holder is
		// bound.
		String imageUrl = App.cloudinary.buildResizedUrl(poster.getImage(), width);

		// A null or empty URL shows the placeholder. Otherwise the image is drawn with corners of
		// radius 15 and a margin of 0, at its original size (Integer.MIN_VALUE is Glide's
		// SIZE_ORIGINAL).
		if (imageUrl == null || imageUrl.isEmpty())
			holder.image.setImageResource(R.drawable.placeholder);
		else
			Glide.with(holder.image.getContext())
				.load(new KeyedImageUrl(imageUrl, poster.getImage()))
				.bitmapTransform(new Transformation[]{new RoundedCornersTransformation(holder.image.getContext(), 15, 0)})
				.override(Integer.MIN_VALUE, Integer.MIN_VALUE)
			.into(holder.image);

		// The tile is looked up by the bound position when the click happens. If no listener is
		// set, the click does nothing.
		holder.itemView.setOnClickListener(view -> {
			Tile clickedPoster = this.posters.get(position);
			if (listener != null)
				listener.onPosterClick(clickedPoster);
		});
	}

	public PosterViewHolder createHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.poster, parent, false);
		int margins = parent.getContext().getResources().getDimensionPixelSize(R.dimen.home_side_margin);
		// Example: a 1080 px screen with a 40 px margin makes every poster 1040 px wide; unlike
		// ArtistAdapter, no height is set here.
		this.width = ResourceUtils.getScreenWidth(parent.getContext()) - margins;
		view.getLayoutParams().width = width;
		return new PosterViewHolder(view);
	}

	public interface PosterClickListener {
		void onPosterClick(Tile poster);
	}

	class PosterViewHolder extends RecyclerView.ViewHolder {
		final ImageView image;

		PosterViewHolder(View view) {
			super(view);
			this.image = view.findViewById(R.id.image);
		}
	}
}
