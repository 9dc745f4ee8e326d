/*
 * Renders places as tappable tiles with a tinted image, a name and an optional per-place
 * background color. The image URL depends on the ImageView's laid-out width, so the load is posted
 * until after layout. Text and tint use the UiConfig's secondary color. Clicking a tile reports
 * the place id to the StageClickListener.
 */
package pl.welratec.woodstock.toplevel.home.view.adapter;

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
import pl.welratec.woodstock.core.KeyedImageUrl;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.toplevel.home.model.PlacePresentation;

public class StageAdapter extends RecyclerView.Adapter<StageAdapter.StageViewHolder> {
	private List<PlacePresentation> stages;
	private StageClickListener listener;
	private final UiConfig colors;

	public StageAdapter(UiConfig colors, List<PlacePresentation> stages, StageClickListener listener) {
		this.colors = colors;
		this.stages = stages;
		this.listener = listener;
	}

	@Override public int getItemCount() {
		return stages.size();
	}

	@Override
	public StageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(StageViewHolder holder, int position) {
		bindStage(holder, position);
	}

	public void bindStage(StageViewHolder holder, int position) {
		PlacePresentation stage = stages.get(position);

		// The image width is known only after layout
		holder.image.post(() -> {
			// The width is read when the posted task runs, after layout, and the cloudinary
			// builder uses it to pick the image size.
			String imageUrl = App.cloudinary.buildResizedUrl(stage.getImage(), holder.image.getWidth());
			// When the URL is empty, no request is made. dontTransform loads the image without
			// Glide's default transformation.
			if (!imageUrl.isEmpty()) {
				Glide.with(holder.image.getContext())
					.load(new KeyedImageUrl(imageUrl, stage.getImage()))
					.dontTransform()
				.into(holder.image);
			}
		});
		// The image and the name both use the secondary color, while the tile background comes
		// from the place itself.
		holder.image.setColorFilter(colors.getSecondaryColor());
		holder.name.setText(stage.getName());
		holder.name.setTextColor(colors.getSecondaryColor());
		// A null color leaves the background as it is. Color.parseColor throws
		// IllegalArgumentException on a string it cannot parse.
		if (stage.getBackgroundColor() != null)
			holder.root.setBackgroundColor(Color.parseColor(stage.getBackgroundColor()));

		holder.bindClick(listener, stage.getId());
	}

	public StageViewHolder createHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stage, parent, false);
		return new StageViewHolder(view);
	}

	public interface StageClickListener {
		void onStageClick(String placeId);
	}

	static class StageViewHolder extends RecyclerView.ViewHolder {
		final View root;
		final ImageView image;
		final TextView name;

		StageViewHolder(View view) {
			super(view);
			this.root = view;
			this.image = view.findViewById(R.id.image);
			this.name = view.findViewById(R.id.name);
		}

		/**
		 * Captures the place id at bind time; each bind replaces the handler, so a recycled tile
		 * reports its current place.
		 */
		void bindClick(StageClickListener listener, String placeId) {
			this.root.setOnClickListener(view -> listener.onStageClick(placeId));
		}
	}
}
