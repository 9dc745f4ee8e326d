/*
 * Renders sections as tappable rows, each with an icon tinted by the primary color, a description
 * label and a divider, colored from a UiConfig. The icon URL depends on the ImageView's laid-out
 * width, so the image request is posted to run after layout. The rest of the row is styled at
 * once. Clicking a row reports the section's title to the GenreClickListener.
 */
package pl.welratec.woodstock.toplevel.home.view.adapter;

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
import pl.welratec.woodstock.core.KeyedImageUrl;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.toplevel.home.model.Section;

public class GenreAdapter extends RecyclerView.Adapter<GenreAdapter.GenreViewHolder> {
	private List<Section> genres;
	private GenreClickListener listener;
	private final UiConfig colors;

	public GenreAdapter(UiConfig colors, List<Section> genres, GenreClickListener listener) {
		this.colors = colors;
		this.genres = genres;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return genres.size();
	}

	@Override
	public GenreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(GenreViewHolder holder, int position) {
		bindGenre(holder, position);
	}

	public void bindGenre(GenreViewHolder holder, int position) {
		Section genre = genres.get(position);

		// The image width is known only after layout
		holder.image.post(() -> {
			// The width is read when the posted task runs. Example: a 96 px wide view requests a
			// 96 px wide version of the icon.
			String imageUrl = App.cloudinary.buildResizedUrl(genre.getIcon(), holder.image.getWidth());
			// When the URL is empty, no request is made and the view keeps whatever it was
			// showing.
			if (!imageUrl.isEmpty()) {
				Glide.with(holder.image.getContext())
					.load(new KeyedImageUrl(imageUrl, genre.getIcon()))
					.override(Integer.MIN_VALUE, Integer.MIN_VALUE)
				.into(holder.image);
			}
		});
		// The tint applies to whichever drawable ends up in the view, including one loaded later
		// by the posted request.
		holder.image.setColorFilter(colors.getPrimaryColor());
		holder.name.setText(genre.getDescription());
		holder.name.setTextColor(colors.getPrimaryColor());
		holder.root.setBackgroundColor(colors.getSecondaryColor());
		holder.divider.setBackgroundColor(ColorUtilsKt.withAlpha(colors.getDividerColor(), 0.40f));

		// The listener's sectionId argument is the section's title, not its description.
		holder.bindClick(listener, genre.getTitle());
	}

	public GenreViewHolder createHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.genre, parent, false);
		return new GenreViewHolder(view);
	}

	public interface GenreClickListener {
		void onGenreClick(String sectionId);
	}

	static class GenreViewHolder extends RecyclerView.ViewHolder {
		final View root;
		final ImageView image;
		final TextView name;
		final View divider;

		GenreViewHolder(View view) {
			super(view);
			this.root = view;
			image = view.findViewById(R.id.image);
			name = view.findViewById(R.id.name);
			divider = view.findViewById(R.id.divider);
		}

		void bindClick(GenreClickListener listener, String sectionId) {
			this.root.setOnClickListener(view -> listener.onGenreClick(sectionId));
		}
	}
}
