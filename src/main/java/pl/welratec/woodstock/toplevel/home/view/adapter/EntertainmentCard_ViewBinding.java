/*
 * Connects an EntertainmentCard's annotated view fields and its favourite click handler to views
 * found in a source view, and undoes this on unbind. The constructor looks up each id and assigns
 * the typed view to the card's field. The favorite and add_to_favorites views also get click
 * listeners that call onAddToFavoritesClick. unbind clears every field and detaches both
 * listeners, and it can succeed only once.
 */
package pl.welratec.woodstock.toplevel.home.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.welratec.brave.R;

public class EntertainmentCard_ViewBinding implements Unbinder {
	private EntertainmentCard target;

	/**
	 * These references are kept so that unbind can still detach the click listeners after it has
	 * cleared the card's fields.
	 */
	private View favoriteView;
	private View addToFavoritesView;

	public EntertainmentCard_ViewBinding(EntertainmentCard target, View source) {
		this.target = target;

		// ButterKnife throws IllegalStateException when an id is missing or its view has the wrong
		// type, and the message includes the quoted description.
		target.entertainmentTitle = Utils.findRequiredViewAsType(source, R.id.entertainment_title, "field 'entertainmentTitle'", TextView.class);
		target.placeName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'placeName'", TextView.class);
		target.placeImage = Utils.findRequiredViewAsType(source, R.id.place_image, "field 'placeImage'", ImageView.class);
		target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
		target.dayOfWeek = Utils.findRequiredViewAsType(source, R.id.day_of_week, "field 'dayOfWeek'", TextView.class);
		target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
		target.durationUnit = Utils.findRequiredViewAsType(source, R.id.duration_unit, "field 'durationUnit'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.favorite, "field 'favorite' and method 'onAddToFavoritesClick'");
		target.favorite = Utils.castView(view, R.id.favorite, "field 'favorite'", ImageButton.class);
		favoriteView = view;
		// DebouncingOnClickListener ignores clicks that arrive before its re-enable has run on the
		// main thread, so two very quick taps toggle the favourite only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onAddToFavoritesClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.add_to_favorites, "field 'addToFavorites' and method 'onAddToFavoritesClick'");
		target.addToFavorites = Utils.castView(view, R.id.add_to_favorites, "field 'addToFavorites'", Button.class);
		addToFavoritesView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onAddToFavoritesClick();
			}
		});
		target.going = Utils.findRequiredViewAsType(source, R.id.going, "field 'going'", ImageButton.class);
		target.wantToGo = Utils.findRequiredViewAsType(source, R.id.want_to_go, "field 'wantToGo'", Button.class);
		// The four genre views are stored in id order, genre1 to genre4, which is the index order
		// that bindGenres fills.
		target.genres = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.genre1, "field 'genres'", TextView.class),
			Utils.findRequiredViewAsType(source, R.id.genre2, "field 'genres'", TextView.class),
			Utils.findRequiredViewAsType(source, R.id.genre3, "field 'genres'", TextView.class),
			Utils.findRequiredViewAsType(source, R.id.genre4, "field 'genres'", TextView.class));
	}

	@Override
	public void unbind() {
		EntertainmentCard target = this.target;
		// target is set to null below, so a second unbind reaches this check and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.entertainmentTitle = null;
		target.placeName = null;
		target.placeImage = null;
		target.hour = null;
		target.dayOfWeek = null;
		target.duration = null;
		target.durationUnit = null;
		target.favorite = null;
		target.addToFavorites = null;
		target.going = null;
		target.wantToGo = null;
		target.genres = null;

		// Removing the listeners stops a later click from calling back into the card after it has
		// been unbound.
		favoriteView.setOnClickListener(null);
		favoriteView = null;
		addToFavoritesView.setOnClickListener(null);
		addToFavoritesView = null;
	}
}
