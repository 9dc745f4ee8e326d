/*
 * Shows one news item passed in its arguments as a header image, title, formatted date and an HTML
 * description rendered in a WebView, all coloured from the injected UiConfig. Views are bound from
 * the layout and the theme is injected in onViewCreated. onActivityCreated runs after that and
 * fills the views, so it relies on theme already being set. The fragment also listens to its
 * scroll view and shifts the image container for a parallax effect.
 */
package pl.welratec.woodstock.toplevel.info.view.news;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import pl.welratec.brave.R;
import pl.welratec.navigation.NavigationHeaderView;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.core.BaseFragment;
import pl.welratec.woodstock.core.util.ThemeUtils;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.di.ComponentLocator;
import pl.welratec.woodstock.toplevel.info.model.NewsItem;
import org.joda.time.DateTime;

public class NewsDetailsFragment extends BaseFragment implements NestedScrollView.OnScrollChangeListener  {

	/**
	 * The item is stored as a Parcelable under the "NEWS" key, and onActivityCreated reads it back
	 * from there; arguments are kept when the fragment is recreated, which a constructor parameter
	 * would not be.
	 */
	public static BaseFragment newInstance(NewsItem newsItem) {
		final NewsDetailsFragment fragment = new NewsDetailsFragment();
		final Bundle args = new Bundle();
		args.putParcelable("NEWS", newsItem);
		fragment.setArguments(args);
		return fragment;
	}

	@BindView(R.id.image_container)     View imageContainer;
	@BindView(R.id.body)                CardView body;
	@BindView(R.id.news_details_scroll) NestedScrollView scrollView;
	@BindView(R.id.image)               ImageView image;
	@BindView(R.id.news_name)           TextView newsName;
	@BindView(R.id.news_description)    WebView newsDescription;
	@BindView(R.id.date)                TextView date;
	@BindView(R.id.container)           View container;
	@BindView(R.id.news_details_header) NavigationHeaderView navigationHeaderView;
	/**
	 * Set through the injector during onViewCreated and null before that.
	 */
	UiConfig theme;

	private NewsItem newsItem;
	private int      accentColor;

	@Override protected int getLayoutResId() { return R.layout.news_details; }

	private void bindTitle() {
		newsName.setText(newsItem.getName());
	}

	private void bindDate() {
		DateTime newsDate = newsItem.getDate();
		// With no date, the view keeps whatever text the layout gives it; the pattern produces
		// time, three spaces, day, full month name and year.
		if (newsDate != null)
			date.setText(newsDate.toString("HH:mm   d MMMM YYYY"));
	}

	private void bindDescription() {
		// The stylesheet link is put in front of the description HTML; because the base URL below
		// is the asset folder, the relative href resolves to style.css among the app assets.
		final String data =
				"<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />"
						+ newsItem.getDescription();

		newsDescription.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "utf-8", null);
	}

	private void applyColors() {
		container.setBackgroundColor(theme.getBackgroundColor());
		body.setCardBackgroundColor(theme.getBackgroundColor());
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		accentColor = ThemeUtils.getAccentColor(getContext());

		navigationHeaderView.applyColors(theme.getPrimaryColor(), theme.getBackgroundColor());
		navigationHeaderView.setTitle(R.string.news_details);
		navigationHeaderView.setBackButtonVisible(true);
		navigationHeaderView.setOnBackClickListener(v -> onBackRequested());

		applyColors();

		newsItem = getArguments().getParcelable("NEWS");
		loadImage();
		bindTitle();
		bindDate();
		bindDescription();
		// Returning true for asset URLs stops the WebView from loading them itself; every other
		// URL returns false and opens inside the WebView.
		newsDescription.setWebViewClient(new WebViewClient() {
			@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return url.contains("file:///android_asset");
			}
		});
	}

	private void loadImage() {
		final String imageUrl = App.cloudinary.buildUrl(newsItem.getImage());
		// A null or empty URL shows the bundled placeholder without starting a Glide request;
		// otherwise a highlight colour fills the view while the centre-cropped image loads.
		if (imageUrl != null && !imageUrl.isEmpty())
			Glide.with(this)
					.load(imageUrl)
					.placeholder(R.color.colorControlHighlight)
					.bitmapTransform(new CenterCrop(getContext()))
					.into(image);
		else image.setImageResource(R.drawable.placeholder);
	}

	@Override
	public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		// parallax: the image moves at two thirds of the scroll speed, at most by its own height
		final int   from     = -imageContainer.getHeight();
		// For example, scrollY 300 gives -200; with a container 150 high, getFloat clamps that to
		// -150, and scrolling back to the top clamps at 0.
		float       position = (float) (-scrollY / 1.5);
		position = ScrollUtils.getFloat(position, from, 0f);
		imageContainer.setTranslationY(position);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Injection has to come before onActivityCreated, which reads theme to colour the header
		// and background.
		ComponentLocator.getComponent(requireActivity()).inject(this);
		scrollView.setOnScrollChangeListener(this);

	}
}
