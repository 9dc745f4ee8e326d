/*
 * Hosts the home screen. After injection and view binding, onViewCreated configures each section
 * from SectionsConfig and UiConfig, then creates and starts a presenter that fills the sections
 * through the HomeContract.HomeView show and hide methods. Taps on cards, galleries, posters and
 * buttons either navigate to another fragment or are passed to the presenter. Scrolling drives a
 * collapsing header: the flexible space slides up, the logo shrinks and moves toward the toolbar,
 * and the toolbar gains elevation. The scroll offset is saved in onDestroyView and restored once
 * on request, and deep-link arguments are consumed in onResume.
 */
package pl.welratec.woodstock.toplevel.home.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.support.design.widget.Snackbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import kotlin.Unit;

import java.util.List;

import javax.inject.Inject;

import pl.welratec.brave.R;
import pl.welratec.navigation.NavigationHostFragment;
import pl.welratec.woodstock.core.BaseFragment;
import pl.welratec.woodstock.core.analytics.AnalyticsEvents;
import pl.welratec.woodstock.core.branding.BrandingDrawables;
import pl.welratec.woodstock.core.helpers.FragmentNavigator;
import pl.welratec.woodstock.core.helpers.ScrollCallbacksAdapter;
import pl.welratec.woodstock.core.util.SnackbarUtils;
import pl.welratec.woodstock.core.view.CardsStackView;
import pl.welratec.woodstock.core.view.CountdownView;
import pl.welratec.woodstock.core.view.CustomObservableScrollView;
import pl.welratec.woodstock.core.view.DimensionsKt;
import pl.welratec.woodstock.core.view.GalleryView;
import pl.welratec.woodstock.core.view.PostersView;
import pl.welratec.woodstock.core.view.SocialMediaViewGroup;
import pl.welratec.woodstock.core.view.SponsorsView;
import pl.welratec.woodstock.core.view.SwipeCardView;
import pl.welratec.woodstock.model.ArtistPresentation;
import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.model.SectionsConfig;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.deeplevel.artistlist.view.ArtistListFragment;
import pl.welratec.woodstock.deeplevel.entertainment.view.EntertainmentFragment;
import pl.welratec.woodstock.deeplevel.entertainmentlist.view.EntertainmentList;
import pl.welratec.woodstock.di.ComponentLocator;
import pl.welratec.woodstock.toplevel.home.HomeContract;
import pl.welratec.woodstock.toplevel.home.model.EventDate;
import pl.welratec.woodstock.toplevel.home.model.Link;
import pl.welratec.woodstock.toplevel.home.model.PlacePresentation;
import pl.welratec.woodstock.toplevel.home.model.Section;
import pl.welratec.woodstock.toplevel.home.model.Tile;
import pl.welratec.woodstock.toplevel.home.presenter.HomePresenterFactory;
import pl.welratec.woodstock.toplevel.home.view.adapter.ArtistAdapter;
import pl.welratec.woodstock.toplevel.home.view.adapter.DayAdapter;
import pl.welratec.woodstock.toplevel.home.view.adapter.EntertainmentCard;
import pl.welratec.woodstock.toplevel.home.view.adapter.GenreAdapter;
import pl.welratec.woodstock.toplevel.home.view.adapter.PosterAdapter;
import pl.welratec.woodstock.toplevel.home.view.adapter.StageAdapter;
import pl.welratec.woodstock.toplevel.info.view.alerts.AlertsFragment;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformation;

public class HomeFragment extends NavigationHostFragment implements   CardsStackView.CardsStackDragListener, CardsStackView.CardRemovedWithIdListener,
		SwipeCardView.OnCardClickListener, HomeContract.HomeView,
		EntertainmentCard.FavoriteListener, ArtistAdapter.ArtistFavouriteListener,
		ArtistAdapter.ArtistClickListener, DayAdapter.DayClickListener, GenreAdapter.GenreClickListener,
		PosterAdapter.PosterClickListener, StageAdapter.StageClickListener {

	/**
	 * Header geometry in pixels, read from dimension resources in setupScrollView;
	 * toolbarElevation is 4dp converted to pixels in onViewCreated.
	 */
	private float maxFlexibleHeight;
	private float toolbarElevation;
	private float logoHeight;
	private float logoTopMargin;
	private Unbinder unbinder;
	/**
	 * Set in onViewCreated and cleared in onDestroyView, so presenter calls are only valid while
	 * the view exists.
	 */
	private HomeContract.Navigator presenter;
	private ScrollBinder scrollListener;
	/**
	 * Scroll offset saved in onDestroyView; null means there is nothing to restore, and
	 * restoreScrollPosition clears it after one use.
	 */
	private Integer savedScrollY;

	@BindView(R.id.scroll_body)	ViewGroup scrollBody;
	@BindView(R.id.scroll) CustomObservableScrollView scroll;
	@BindView(R.id.do_not_miss) CardsStackView doNotMiss;
	@BindView(R.id.now_playing) CardsStackView nowPlaying;
	@BindView(R.id.countdown) CountdownView countdown;
	@BindView(R.id.home_posters_gallery) PostersView postersView;
	@BindView(R.id.artists) GalleryView artistsGallery;
	@BindView(R.id.calendar) GalleryView calendarGallery;
	@BindView(R.id.see_schedule) Button seeSchedule;
	@BindView(R.id.stages) GalleryView stagesGallery;
	@BindView(R.id.genres) GalleryView genresGallery;
	@BindView(R.id.social_media) SocialMediaViewGroup socialMediaView;
	@BindView(R.id.sponsors_view) SponsorsView sponsorsView;
	@BindView(R.id.flexible_toolbar_space) View flexibleToolbarSpace;
	@BindView(R.id.scalable_toolbar_logo) ImageView scalableToolbarLogo;
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.toolbar_title) TextView toolbarTitle;
	@Inject UiConfig theme;
	@Inject SectionsConfig settings;

	/**
	 * Hook that receives the scroll view and its body; onViewCreated installs one that calls
	 * setupScrollView and invokes it right away.
	 */
	public interface ScrollBinder{
		void bindScroll(Scrollable scrollView, ViewGroup scrollBody);
	}

	private void setupSocialMedia() {
		if (settings.getMainViewSocialMediaEnabled()) {
			socialMediaView.setVisibility(View.VISIBLE);
			socialMediaView.setColors(theme);
			socialMediaView.setTitle(settings.getMainViewSocialMediaName());
		} else {
			socialMediaView.setVisibility(View.GONE);
		}
	}

	/**
	 * True only while arguments exist and still hold a deep-link key; onResume removes each key
	 * once it acts on it.
	 */
	private boolean hasDeepLinkExtras() {
		return getArguments() != null &&
			(getArguments().containsKey("ENTERTAINMENT_ID") || getArguments().containsKey("GO_TO_ALERTS"));
	}

	/**
	 * Only the enabled branch registers the drag and removal listeners; the stack is hidden either
	 * way and becomes visible only when showDoNotMiss fills it with a non-empty list while the
	 * section is enabled.
	 */
	private void setupDoNotMiss() {
		if (settings.getMainViewDontMissEnabled()) {
			doNotMiss.setOnCardDraggingListener(this);
			doNotMiss.setOnCardRemovedListener(this);
			doNotMiss.setVisibility(View.GONE);
		} else {
			doNotMiss.setVisibility(View.GONE);
		}
	}

	/**
	 * This stack has no settings switch; it stays hidden until showNowPlaying delivers a non-empty
	 * list.
	 */
	private void setupNowPlaying() {
		nowPlaying.setOnCardDraggingListener(this);
		nowPlaying.setOnCardRemovedListener(this);
		nowPlaying.setVisibility(View.GONE);
	}

	/**
	 * Colors and title are applied even when disabled; a disabled section is hidden here, and an
	 * enabled one keeps its layout visibility until showSponsors receives a non-empty list.
	 */
	private void setupSponsors() {
		sponsorsView.setColors(theme);
		sponsorsView.setTitle(settings.getMainViewSponsorsName());
		if (!settings.getMainViewSponsorsEnabled()) {
			sponsorsView.setVisibility(View.GONE);
		}
	}

	private void setupCountdown() {
		if (settings.getMainViewDaysLeftCounterEnabled()) {
			countdown.setTitle(settings.getMainViewDaysLeftCounterName());
			countdown.setVisibility(View.VISIBLE);
		} else {
			countdown.setVisibility(View.GONE);
		}

	}

	@SuppressLint("ClickableViewAccessibility")
	private void setupPosters() {
		// Clicks are wired only when enabled; showPosters later sets visibility again from the
		// same flag.
		if (settings.getMainViewPostersEnabled()) {
			postersView.setOnPosterClickListener(this);
		} else {
			postersView.setVisibility(View.GONE);
		}
	}


	private void setupArtists() {
		if (settings.getMainViewArtistsEnabled()) {
			artistsGallery.setColors(theme);
			artistsGallery.setItemTransformer(createItemTransformer());
			// The gallery's action opens the full artist list.
			artistsGallery.setAction(view -> navigateTo(ArtistListFragment.newInstance()));
			artistsGallery.setTitle(settings.getMainViewArtistsName());
		} else {
			artistsGallery.setVisibility(View.GONE);
		}
	}

	/**
	 * Items in the artists gallery scale down to no less than 98% of their size as they leave the
	 * center.
	 */
	private ScaleTransformation createItemTransformer() {
		return new ScaleTransformation.Builder()
				.setMinScale(0.98f)
				.build();
	}

	private void tintScheduleButton() {
		DrawableCompat.setTint(seeSchedule.getBackground(), theme.getPrimaryColor());
	}

	private void setupStages() {
		if (settings.getMainViewPlacesEnabled()) {
			stagesGallery.setColors(theme);
			stagesGallery.setAction(view -> navigateTo(EntertainmentList.newInstance()));
			stagesGallery.showAction();
			stagesGallery.setTitle(settings.getMainViewPlacesName());
		} else {
			stagesGallery.setVisibility(View.GONE);
		}
	}

	private void setupGenres() {
		if (settings.getMainViewGenresEnabled()) {
			genresGallery.setColors(theme);
			genresGallery.setAction(view -> navigateTo(EntertainmentList.newInstance()));
			genresGallery.showAction();
			genresGallery.setTitle(settings.getMainViewGenresName());
		} else {
			genresGallery.setVisibility(View.GONE);
		}
	}

	/**
	 * The flexible header moves up one pixel per scrolled pixel, while the logo follows at 0.8 of
	 * the scroll, shrinking and sliding up and left until it fits the toolbar.
	 */
	private void updateToolbarPosition(int scrollY) {
		// Translate flexible space.
		flexibleToolbarSpace.setTranslationY(-scrollY);

		// Scale toolbar logo down
		final float PARALLAX_COEFFICIENT = 0.8f;

		float logoOffset = scrollY * PARALLAX_COEFFICIENT;

		int actionBarHeight = toolbar.getHeight();
		// Example: maxFlexibleHeight 200, toolbar height 56 and scrollY 100 give logoOffset 80, a
		// remaining space of 120 and scale 0.6; the clamp keeps the offset between 0 and 200.
		float currentFlexibleSpaceHeight = maxFlexibleHeight - ScrollUtils.getFloat(logoOffset, 0, maxFlexibleHeight);
		float minScale = actionBarHeight / maxFlexibleHeight;
		float maxScale = currentFlexibleSpaceHeight / maxFlexibleHeight;
		// The scale never drops below toolbar height divided by maxFlexibleHeight, so at scrollY
		// 250 the logo stays at 0.28 instead of 0.
		float scale = maxScale - minScale >= 0 ? maxScale : minScale;

		scalableToolbarLogo.setScaleY(scale);
		scalableToolbarLogo.setScaleX(scale);

		//Translate
		float maxLogoTranslationY = logoTopMargin + (logoHeight - logoHeight * scale) / 2;
		// With logoTopMargin 16, logoHeight 100 and scale 0.6, the limit is 16 + 20 = 36, so the
		// logo moves up by min(80, 36) = 36 px; half the lost height is added because scaling
		// shrinks the view around its center.
		float logoTranslationY = -ScrollUtils.getFloat(logoOffset, 0, maxLogoTranslationY);
		scalableToolbarLogo.setTranslationY(logoTranslationY);

		// getWidth returns int, so this is integer division: a 401 px space and a 100 px logo give
		// 150, not 150.5.
		float leftSpacing = (flexibleToolbarSpace.getWidth() - scalableToolbarLogo.getWidth()) / 2;
		float threshold = (scalableToolbarLogo.getWidth() - (scalableToolbarLogo.getWidth() * scale)) / 2;
		float maxLogoTranslationX = leftSpacing + threshold;
		// Scaling the offset by the ratio of the two limits makes both limits apply at the same
		// logoOffset; with limits 170 and 36, offset 80 gives about 378, which is clamped to 170.
		float horizontalDisplacement = logoOffset * (maxLogoTranslationX / maxLogoTranslationY);
		float logoTranslationX = -ScrollUtils.getFloat(horizontalDisplacement, 0, maxLogoTranslationX);
		scalableToolbarLogo.setTranslationX(logoTranslationX);
	}

	/**
	 * The value named alpha is applied as toolbar elevation: zero until scrollY passes 0.8 × 0.75
	 * × maxFlexibleHeight, then rising linearly to the full elevation at 0.75 × maxFlexibleHeight.
	 */
	private void updateToolbarAlpha(int scrollY) {
		final float ALPHA_OFFSET_FACTOR = 0.75f;
		final float APPEAR_FACTOR = 0.8f;
		float triggerPoint = maxFlexibleHeight * ALPHA_OFFSET_FACTOR;
		// Example: maxFlexibleHeight 200 gives triggerPoint 150 and a start at 120; scrollY 135
		// yields (135 − 120) / 30 = 0.5, so half the elevation.
		float scrollPercentage = scrollY > APPEAR_FACTOR * triggerPoint ? (scrollY - APPEAR_FACTOR * triggerPoint) / (triggerPoint - APPEAR_FACTOR * triggerPoint) : 0;
		scrollPercentage = Math.min(scrollPercentage, 1f);
		float alpha = toolbarElevation * scrollPercentage;
		ViewCompat.setElevation(toolbar, alpha);
	}

	@Override public void showGenresGallery() {
		genresGallery.setVisibility(settings.getMainViewGenresEnabled() ? View.VISIBLE : View.GONE);
	}

	@Override public void showCalendarGallery() {
		if (settings.getMainViewCalendarEnabled()) {
			calendarGallery.setColors(theme);
			calendarGallery.setVisibility(View.VISIBLE);
			calendarGallery.setTitle(settings.getMainViewCalendarName());
		} else {
			calendarGallery.setVisibility(View.GONE);
		}
	}


	@Override public void showLoadError() {
		Toast.makeText(getActivity(), pl.welratec.brave.R.string.data_load_error, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Posts with a 10 ms delay, then clears the saved value, so later calls do nothing until the
	 * next onDestroyView saves a new offset.
	 */
	@Override public void restoreScrollPosition() {
		if (savedScrollY != null) {
			scroll.postDelayed(() -> {
				scroll.scrollTo(0, savedScrollY);
				savedScrollY = null;
			}, 10);
		}
	}

	@Override
	public void hideCountdown() {
		countdown.setVisibility(View.GONE);
	}

	/**
	 * The page is locked while a card is dragged, so vertical finger movement moves the card and
	 * not the page.
	 */
	@Override public void onDragStart() {
		scroll.setScrollable(false);
	}

	@Override public void onDragEnd() {
		scroll.setScrollable(true);
	}

	/**
	 * Adds a fresh card for the removed card's tagged entertainment back to the same stack, so a
	 * swiped entertainment stays in rotation; the tag must be an EntertainmentPresentation, and
	 * other view ids are ignored.
	 */
	@Override public void onCardRemoved(int view, SwipeCardView card) {
		EntertainmentPresentation entertainment = (EntertainmentPresentation) card.getTag();

		switch (view) {
			case pl.welratec.brave.R.id.do_not_miss: {
				EntertainmentCard fullEntertainment = new EntertainmentCard(getActivity(), this,theme);
				fullEntertainment.setOnCardClickListener(this);
				doNotMiss.addCard(fullEntertainment, entertainment);
				break;
			}

			case pl.welratec.brave.R.id.now_playing: {
				EntertainmentCard fullEntertainment = new EntertainmentCard(getActivity(), this,theme);
				fullEntertainment.setOnCardClickListener(this);
				nowPlaying.addCard(fullEntertainment, entertainment);
				break;
			}
		}
	}

	/**
	 * Visibility follows the setting, whatever the date.
	 */
	@Override public void showDate(long date) {
		countdown.setColors(theme);
		countdown.setVisibility(settings.getMainViewDaysLeftCounterEnabled() ? View.VISIBLE : View.GONE);
		countdown.setTimeMillis(date);
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Injection must come first because setBackgroundColor and every setup method below read
		// theme or settings.
		ComponentLocator.getComponent(requireActivity()).inject(this);
		unbinder = ButterKnife.bind(this, view);
		view.setBackgroundColor(theme.getBackgroundColor());

		// Any binder set earlier is replaced here and invoked at once, so the header dimensions
		// are loaded before the first scroll callback.
		setScrollBinder((scrollView1, scrollBody1) -> setupScrollView(scrollView1, scrollBody1));
		if (scrollListener != null) {
			scrollListener.bindScroll(scroll, scrollBody);
		}
		toolbarElevation = DimensionsKt.dpToPx(this, 4.0f);
		setupDoNotMiss();
		setupNowPlaying();
		setupPosters();
		setupArtists();
		tintScheduleButton();
		seeSchedule.setOnClickListener(v -> navigateTo(EntertainmentList.newInstance()));
		setupStages();
		setupGenres();
		setupSponsors();
		setupCountdown();
		setupSocialMedia();

		setLogoDrawable(scalableToolbarLogo);
		setSpaceBackground(flexibleToolbarSpace);

		toolbar.setBackgroundColor(theme.getBackgroundColor());

		// The presenter is created and started last, after every section is configured, because it
		// fills the sections through the show and hide methods.
		this.presenter = HomePresenterFactory.create(this, theme);
		this.presenter.start();
	}

	protected void setLogoDrawable(ImageView logoImageView){
		logoImageView.setImageDrawable(new BrandingDrawables(requireContext()).getLogo());
	}

	/**
	 * Example: 200 px of flexible space plus a 56 px action bar gives 256 px of top padding and
	 * the same header height, so content starts below the header; the cast drops any fraction of
	 * the float height.
	 */
	public void setupScrollView(Scrollable scrollView, View scrollViewBody) {
		scrollView.setScrollViewCallbacks(new ScrollCallbacksAdapter() {
			@Override
			public void onScrolled(int scrollY, boolean firstScroll, boolean dragging) {
				// The toolbar helpers compare the scroll in pixels against maxFlexibleHeight,
				// which is set further down in this method, before the first callback arrives.
				updateToolbarAlpha(scrollY);
				updateToolbarPosition(scrollY);
			}
		});

		maxFlexibleHeight = getResources().getDimension(pl.welratec.brave.R.dimen.flexible_space_height);
		logoTopMargin = getResources().getDimension(pl.welratec.brave.R.dimen.flexible_logo_top_margin);
		logoHeight = getResources().getDimension(pl.welratec.brave.R.dimen.flexible_logo_height);

		int paddingTop = (int) maxFlexibleHeight + getActionBarHeight();
		scrollViewBody.setPadding(0, paddingTop, 0, 0);
		flexibleToolbarSpace.getLayoutParams().height = paddingTop;
	}

	/**
	 * The object must be an EntertainmentPresentation, or the cast throws.
	 */
	@Override public void onCardClick(Object entertainment) {
		navigateTo(EntertainmentFragment.createWithEntertainment((EntertainmentPresentation)entertainment));
	}

	@Override public void showMessage(String message) {
		SnackbarUtils.show(scrollBody, message, Snackbar.LENGTH_LONG, theme.getPrimaryColor());
	}

	@Override public void openReference(String referenceType, String referenceId) {
		BaseFragment fragment = FragmentNavigator.createFragment(referenceType, referenceId);

		// createFragment can return null for an unknown reference; in that case nothing happens.
		if (fragment != null) {
			navigateTo(fragment);
		}
	}

	@Override public void showPosters(List<Tile> posters) {
		postersView.setColors(theme);
		postersView.setVisibility(settings.getMainViewPostersEnabled() ? View.VISIBLE : View.GONE);
		postersView.setPosters(posters);
		postersView.refresh();
	}

	/**
	 * Passes the artist's flag as read at click time; the presenter decides what it means.
	 */
	@Override public void onFavouriteClick(ArtistPresentation artist) {
		presenter.setEventFavourite(artist, artist.isFavourite());
	}

	@Override public void onFavoriteChanged(EntertainmentPresentation entertainment, boolean favorite) {
		presenter.setEntertainmentFavourite(entertainment, favorite);
	}

	@Override public void onDayClick(EventDate day) {
		navigateTo(EntertainmentList.newInstanceForDay(day.dayOfMonth()));
	}

	@Override public void onPosterClick(Tile poster) {
		presenter.openPoster(poster);
		// The analytics event is logged after the presenter has handled the poster.
		AnalyticsEvents.logPosterClick(poster.getId());
	}

	@Override public void showEvents(List<ArtistPresentation> events) {
		// Wrapping makes the artists gallery scroll endlessly in both directions.
		InfiniteScrollAdapter eventAdapter = InfiniteScrollAdapter.wrap(new ArtistAdapter(events, this, this));
		artistsGallery.setAdapter(eventAdapter);
	}

	@Override public void showBanner(String uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		// Any failure to start an activity for the URI, such as no app handling it, is logged and
		// not rethrown.
		try {
			startActivity(intent);
		} catch (Exception e) {
			Log.e("SocialUtils", e.getMessage(), e);
		}
	}

	@Override public void onArtistImageClick(String entertainmentId) {
		navigateTo(EntertainmentFragment.createWithId(entertainmentId));
	}

	@Override public void showStages(List<PlacePresentation> places) {
		stagesGallery.setAdapter(new StageAdapter(theme, places, this));
		// The stages, genres and calendar galleries each open at index 1, the second item.
		stagesGallery.scrollToPosition(1);
	}

	@Override
	public void showArtistsGallery() {
		artistsGallery.setVisibility(settings.getMainViewArtistsEnabled() ? View.VISIBLE : View.GONE);
	}

	@Override public void onStageClick(String stageId) {
		navigateTo(EntertainmentList.newInstanceForPlace(stageId));
	}

	@Override public void showGenres(List<Section> sections) {
		genresGallery.setAdapter(new GenreAdapter(theme, sections, this));
		genresGallery.scrollToPosition(1);
	}

	@Override
	public void showStagesGallery() {
		stagesGallery.setVisibility(settings.getMainViewPlacesEnabled() ? View.VISIBLE : View.GONE);
	}

	@Override public void onGenreClick(String genreId) {
		navigateTo(EntertainmentList.newInstanceForGenre(genreId));
	}

	@Override public void showDays(List<EventDate> days) {
		calendarGallery.setAdapter(new DayAdapter(theme, days, this));
		calendarGallery.scrollToPosition(1);
	}

	@Override public void showSponsors(List<String> sponsorImageUrls) {
		// An empty list leaves the view as setupSponsors left it.
		if(!sponsorImageUrls.isEmpty()){
			sponsorsView.setSponsors(sponsorImageUrls);
			sponsorsView.setVisibility(settings.getMainViewSponsorsEnabled() ? View.VISIBLE : View.GONE);
		}
	}

	@Override public void showBanners(List<Link> links) {
		socialMediaView.setColors(theme);
		socialMediaView.setVisibility(View.VISIBLE);
		socialMediaView.setSocialMedia(links);
		// The earlier VISIBLE is overridden here, so the final visibility follows the setting.
		socialMediaView.setVisibility(settings.getMainViewSocialMediaEnabled() ? View.VISIBLE : View.GONE);
		socialMediaView.setListener(link -> {
			presenter.openBanner(link);
			// The listener is a Kotlin function type, so it must return Unit.
			return Unit.INSTANCE;
		});
	}

	@Override public void onDestroyView() {
		// The scroll position is saved before the views are unbound, so restoreScrollPosition can restore it
		// when the view is recreated.
		savedScrollY = scroll.getScrollY();
		// The presenter is stopped and dropped before unbind nulls the view fields that its show
		// methods write into.
		presenter.stop();
		presenter = null;
		unbinder.unbind();
		super.onDestroyView();
	}

	@Override public void showDoNotMiss(List<EntertainmentPresentation> entertainments) {
		fillStack(doNotMiss, entertainments, settings.getMainViewDontMissEnabled());
	}

	@Override public void showNowPlaying(List<EntertainmentPresentation> entertainments) {
		// Now playing has no settings switch, so only an empty list hides it.
		fillStack(nowPlaying, entertainments, true);
	}

	/**
	 * Replaces the stack's cards with one card per entertainment; an empty stack is hidden.
	 */
	private void fillStack(CardsStackView stack, List<EntertainmentPresentation> entertainments, boolean enabled) {
		// Old cards are removed first, so each call replaces the stack's contents instead of
		// appending to them.
		stack.removeAllCards();
		stack.setColors(theme);
		// An empty list or a disabled section hides the stack.
		stack.setVisibility(enabled && !entertainments.isEmpty() ? View.VISIBLE : View.GONE);
		for (EntertainmentPresentation entertainment : entertainments) {
			EntertainmentCard card = new EntertainmentCard(getActivity(), this, theme);
			card.setOnCardClickListener(this);
			stack.addCard(card, entertainment);
		}
	}

	@Override
	public void hideSocialMedia() {
		socialMediaView.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Keys are removed once used, so each deep link opens its target once; if both keys are
		// present, the first resume opens the entertainment and the next resume opens alerts.
		if (!hasDeepLinkExtras()) return;

		Fragment fragment;

		if (getArguments().containsKey("ENTERTAINMENT_ID")) {
			String id = getArguments().getString("ENTERTAINMENT_ID");
			getArguments().remove("ENTERTAINMENT_ID");
			fragment = EntertainmentFragment.createWithId(id);
		} else if (getArguments().containsKey("GO_TO_ALERTS")) {
			getArguments().remove("GO_TO_ALERTS");
			fragment = new AlertsFragment();
		} else {
			return;
		}

		navigateTo(fragment);
	}

	/**
	 * Returns -1 when the theme lacks the attribute; the array is recycled after the single read.
	 */
	protected int getActionBarHeight(){
		TypedValue tv = new TypedValue();
		int[] attribute = new int[] { pl.welratec.brave.R.attr.actionBarSize };
		TypedArray array = requireContext().getTheme().obtainStyledAttributes(tv.data, attribute);
		int actionBarSize = array.getDimensionPixelSize(0, -1);
		array.recycle();
		return actionBarSize;
	}

	@Override public int getLayoutId() {
		return pl.welratec.brave.R.layout.home;
	}

	/**
	 * Without a branded toolbar background, a gradient is used that runs from transparent at the
	 * bottom to the background color at the top.
	 */
	protected void setSpaceBackground(View area){
		Drawable background = new BrandingDrawables(requireContext()).getToolbarBackground();
		area.setBackground(background != null ? background : new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] {0, theme.getBackgroundColor()}));
	}

	/**
	 * onViewCreated calls this itself, so any binder set before then is replaced.
	 */
	public void setScrollBinder(ScrollBinder scrollListener) {
		this.scrollListener = scrollListener;
	}
}
