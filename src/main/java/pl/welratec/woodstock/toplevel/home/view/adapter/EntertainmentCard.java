/*
 * A swipeable card for one entertainment session: its title, place name and image, up to four
 * genre or tag labels, start hour, weekday, duration, and its going and favourite states. bind
 * stores the item and runs the fill steps in turn, and each step reads the stored entertainment,
 * so none of them can run before bind. Both the favourite button and the add-to-favorites button
 * lead to onAddToFavoritesClick. That handler flips the item's favourite flag, swaps which button
 * is visible and reports the new state to the FavoriteListener. The favourite buttons take their
 * colors from the UiConfig given at construction.
 */
package pl.welratec.woodstock.toplevel.home.view.adapter;

import android.content.Context;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.core.view.SwipeCardView;
import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.model.ScheduledEvent;
import pl.welratec.woodstock.model.UiConfig;
import org.joda.time.DateTime;

public class EntertainmentCard extends SwipeCardView<EntertainmentPresentation> {
	@BindView(R.id.entertainment_title) protected TextView entertainmentTitle;
	@BindView(R.id.place_name) protected TextView placeName;
	@BindView(R.id.place_image) protected ImageView placeImage;
	@BindView(R.id.hour) protected TextView hour;
	@BindView(R.id.day_of_week) protected TextView dayOfWeek;
	@BindView(R.id.duration) protected TextView duration;
	@BindView(R.id.duration_unit) protected TextView durationUnit;

	@BindView(R.id.favorite) protected ImageButton favorite;
	@BindView(R.id.add_to_favorites) protected Button addToFavorites;
	@BindView(R.id.going) protected ImageButton going;
	@BindView(R.id.want_to_go) protected Button wantToGo;
	@BindViews({R.id.genre1, R.id.genre2, R.id.genre3, R.id.genre4})
	protected TextView[] genres;

	private EntertainmentPresentation entertainment;
	private FavoriteListener listener;
	private UiConfig uiConfig;

	public EntertainmentCard(Context context, FavoriteListener listener, UiConfig uiConfig) {
		super(context);
		this.uiConfig = uiConfig;
		this.listener = listener;
		// Fills the @BindView fields from this view's children; every fill step and the click
		// handler depend on these fields.
		ButterKnife.bind(this);
	}

	private void bindTitle() {
		entertainmentTitle.setText(entertainment.getName());
	}

	private void bindImage() {
		// Builds the full image URL through App.cloudinary without resizing, and Glide loads it
		// into placeImage.
		String imageUrl = App.cloudinary.buildUrl(entertainment.getPlaceImage());
		Glide.with(getContext())
			.load(imageUrl)
			.into(placeImage);
	}

	private void bindPlace() {
		placeName.setText(entertainment.getPlaceName());
	}

	private void bindGenres() {
		// Genre names come first, then tag names. Example: two genres and three tags fill the four
		// views with g1, g2, t1 and t2, and the third tag is not shown.
		List<String> genreList = new ArrayList<>();
		genreList.addAll(entertainment.getGenreNames());
		genreList.addAll(entertainment.getTagNames());

		// A view with no matching entry keeps whatever text it already had.
		for (int i = 0; i < genres.length; i++)
			if (i < genreList.size())
				genres[i].setText(genreList.get(i));
	}

	private void bindTime() {
		ScheduledEvent session = entertainment.getSession();
		DateTime startTime = entertainment.getStartTime();
		// The Joda pattern "HH:mm" gives 24-hour time, such as 21:05. "EEEE" gives the full
		// weekday name in the app's configured locale.
		hour.setText(startTime.toString("HH:mm"));
		dayOfWeek.setText(startTime.toString("EEEE", App.appContext.getResources().getConfiguration().locale));
		// Shows the value of the session's getTimestamp next to the minute-unit string.
		duration.setText(String.valueOf(session.getTimestamp()));
		durationUnit.setText(getContext().getString(R.string.minut_unit));
	}

	private void bindGoingState() {
		VectorDrawableCompat wantToGoIcon = VectorDrawableCompat.create(getResources(), R.drawable.going, null);
		going.setImageDrawable(wantToGoIcon);

		boolean isGoing = entertainment.isGoing();
		// Exactly one of the two controls is visible. INVISIBLE, unlike GONE, keeps both in the
		// layout so the swap does not shift other views.
		wantToGo.setVisibility(isGoing ? View.INVISIBLE : View.VISIBLE);
		going.setVisibility(isGoing ? View.VISIBLE : View.INVISIBLE);
	}

	private void bindFavoriteState() {
		VectorDrawableCompat favoriteIcon = VectorDrawableCompat.create(getResources(), R.drawable.favorite, null);
		favorite.setImageDrawable(favoriteIcon);
		// The icon button and the text button both take the primary color from the UiConfig.
		favorite.setBackgroundColor(uiConfig.getPrimaryColor());
		addToFavorites.setBackgroundColor(uiConfig.getPrimaryColor());

		boolean isFavourite = entertainment.isFavourite();
		addToFavorites.setVisibility(isFavourite ? View.INVISIBLE : View.VISIBLE);
		favorite.setVisibility(isFavourite ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.entertainment_card;
	}

	@Override
	protected void bind(EntertainmentPresentation entertainment) {
		this.entertainment = entertainment;

		bindTitle();
		bindImage();
		bindPlace();
		bindGenres();
		bindTime();
		bindGoingState();
		bindFavoriteState();
	}

	@OnClick({R.id.favorite, R.id.add_to_favorites})
	public void onAddToFavoritesClick() {
		// A card built with a null listener ignores favourite taps, leaving the flag and both
		// buttons unchanged.
		if (listener != null) {
			entertainment.setFavourite(!entertainment.isFavourite());
			addToFavorites.setVisibility(entertainment.isFavourite() ? View.INVISIBLE : View.VISIBLE);
			favorite.setVisibility(entertainment.isFavourite() ? View.VISIBLE : View.INVISIBLE);

			// The listener receives the flipped value; for example, an item that was a favourite
			// is reported with false.
			listener.onFavoriteChanged(entertainment, entertainment.isFavourite());
		}
	}

	public interface FavoriteListener {
		void onFavoriteChanged(EntertainmentPresentation entertainment, boolean isFavourite);
	}
}
