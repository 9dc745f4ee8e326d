/*
 * Renders the details of one entertainment that newInstance() packs into the fragment's argument
 * bundle. onViewCreated() injects dependencies and registers the scroll listener.
 * onActivityCreated() then reads the presentation back and runs the bind steps that fill the
 * header image, title, tags, schedule line, map preview and social icons. The MapView receives its
 * lifecycle calls from the fragment's own callbacks, starting with onCreate() in onCreateView().
 * Scrolling moves the header, and a tap on the overlay above the map opens the stage map screen.
 */
package pl.welratec.woodstock.deeplevel.entertainment.view.details;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.core.BaseFragment;
import pl.welratec.woodstock.core.util.ResourceUtils;
import pl.welratec.woodstock.core.view.HighlightSpan;
import pl.welratec.woodstock.core.view.RoundedBackgroundSpan;
import pl.welratec.woodstock.di.ComponentLocator;
import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.model.ScheduledEvent;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.deeplevel.entertainmentmap.view.EntertainmentMapFragment;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import org.joda.time.DateTime;

import static pl.welratec.woodstock.color.ColorUtilsKt.withAlpha;
import static pl.welratec.woodstock.core.view.DimensionsKt.dpToPx;

/**
 * Details screen for one entertainment: header image with parallax, title, tags, schedule, a
 * static map and social links. theme must be set by injection before onActivityCreated() runs, since every bind
 * step reads it.
 */
public class EntertainmentDetailsFragment extends BaseFragment implements NestedScrollView.OnScrollChangeListener {

    /**
     * Bundle key shared by newInstance() and onActivityCreated(); both must use the same string or the
     * presentation comes back null.
     */
    private static final String ENTERTAINMENT_PRESENTATION = "ENTERTAINMENT";

    /**
     * Pixel size of the header image request. It stays 0 until onActivityCreated() sets it from
     * ResourceUtils, just before loadHeaderImage() passes it to the resized URL builder.
     */
    private int imageSize;

    ImageView marker;

    /**
     * Package-private so ThemeBinder, in this package, can assign it directly. A null value makes
     * onActivityCreated() throw at the first color lookup.
     */
    UiConfig theme;

    /**
     * Null until onActivityCreated() reads it from the arguments. The bind helpers, the map
     * callback, the social click handlers and onMapClick() all dereference it.
     */
    private EntertainmentPresentation entertainment;

    @BindView(R.id.header_detail_card)
    View imageContainer;

    @BindView(R.id.header_detail_image)
    ImageView image;

    @BindView(R.id.header_detail_cancelled)
    ImageView cancelled;

    @BindView(R.id.scroll)
    NestedScrollView customObservableScrollView;

    @BindView(R.id.container)
    View container;

    @BindView(R.id.entertainment_details_map_icon)
    ImageView mapIcon;

    @BindView(R.id.entertainment_title)
    TextView entertainmentTitle;

    @BindView(R.id.map)
    MapView map;

    @BindView(R.id.entertainment_details_length)
    TextView length;

    @BindView(R.id.entertainment_details_social_container)
    ViewGroup socials;

    @BindView(R.id.entertainment_details_schedule_info)
    TextView scheduleInfo;

    @BindView(R.id.entertainment_details_tags)
    TextView tags;

    @BindView(R.id.card)
    CardView cardView;

    /**
     * The presentation is stored as a Parcelable in the arguments. The framework keeps the
     * arguments when it recreates the fragment, so onActivityCreated() can read the presentation
     * back after a configuration change.
     */
    public static Fragment newInstance(EntertainmentPresentation entertainmentPresentation) {
        Bundle args = new Bundle();
        args.putParcelable(ENTERTAINMENT_PRESENTATION, entertainmentPresentation);
        Fragment fragment = new EntertainmentDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadHeaderImage() {
        // A null or empty URL falls back to the bundled placeholder drawable. Otherwise Glide
        // shows the highlight color while loading and center-crops the result. For a cancelled
        // entertainment, the crop is followed by grayscale and then a filter of the theme's
        // primary color at alpha 128 of 255, about half opacity.
        String imageUrl = App.cloudinary.buildResizedUrl(entertainment.getImage(), imageSize);
        if (imageUrl == null || imageUrl.isEmpty()) {
            image.setImageResource(R.drawable.placeholder);
        } else {
            Glide.with(this)
                    .load(imageUrl)
                    .placeholder(R.color.colorControlHighlight)
                    .bitmapTransform(entertainment.isCanceled() ?
                            new Transformation[]{new CenterCrop(getContext()), new GrayscaleTransformation(getContext()),
                                    new ColorFilterTransformation(getContext(), ColorUtils.setAlphaComponent(theme.getPrimaryColor(), 128))} :
                            new Transformation[]{new CenterCrop(getContext())})
                    .into(image);
        }
    }

    private void bindTitle() {
        entertainmentTitle.setTextColor(theme.getTextColor());
        // Long names wrap over up to ten lines. With ellipsizing turned off, anything past the
        // tenth line is cut without an ellipsis mark.
        entertainmentTitle.setMaxLines(10);
        entertainmentTitle.setEllipsize(null);
        entertainmentTitle.setText(entertainment.getName());
    }

    private void bindTags() {
        int bg = theme.getAccentColor();
        int fg = theme.getTextColor();
        int radius = dpToPx(this, 4);
        // Merging genres and tags into a HashSet keeps a name that appears in both lists only
        // once. The set does not keep list order, so chips appear in hash order, and two empty
        // lists leave the text empty.
        Set<String> tagNames = new HashSet<>(entertainment.getGenreNames());
        tagNames.addAll(entertainment.getTagNames());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String tag : tagNames) {
            // Each tag is appended with nothing between tags and spanned from its own start to the
            // current end. For example, after "Rock" the builder holds 4 chars; appending "Jazz"
            // makes it 8, and the new span covers 4..8.
            builder.append(tag);
            builder.setSpan(
                    new RoundedBackgroundSpan(fg, bg, radius),
                    builder.length() - tag.length(),
                    builder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }
        tags.setText(builder);
    }

    private void bindSchedule() {
        ScheduledEvent event = entertainment.getSession();
        // The event timestamp serves both as the plural quantity, narrowed with intValue(), and as
        // the format argument of the duration string.
        length.setText(getResources().getQuantityString(
                R.plurals.event_duration,
                event.getTimestamp().intValue(),
                event.getTimestamp())
        );
        length.setTextColor(theme.getTextColor());
        // Joda parses the ISO date string. Time and day are formatted in the resource
        // configuration's locale, then upper-cased with the default locale.
        DateTime date = new DateTime(event.getIsoDate());
        Locale locale = getResources().getConfiguration().locale;
        String stage = (String.format(locale, "%s", entertainment.getPlaceName()))
                .toUpperCase(Locale.getDefault());
        String time = date.toString("HH:mm", locale).toUpperCase(Locale.getDefault());
        String dayText = date.toString("EEEE dd/MM", locale).toUpperCase(Locale.getDefault());
        // Posted so that the view width is known when deciding on a line break
        scheduleInfo.post(() -> {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(stage);
            // Every HighlightSpan gets the theme text color at 80% alpha as its second color. The
            // first color is the place color for the stage and opaque white for time and day.
            int transparentBg = withAlpha(theme.getTextColor(), 0.8f);
            // Color.parseColor throws IllegalArgumentException on a value it cannot parse. Because
            // this runs in the posted runnable, the exception surfaces on the UI thread after
            // onActivityCreated() has returned.
            int bg = Color.parseColor(entertainment.getPlaceBackgroundColor());
            builder.setSpan(
                    new HighlightSpan(bg, transparentBg, dpToPx(this, 2)),
                    0,
                    builder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            // The stage span has an exclusive end, so this space and all later text fall outside
            // the stage highlight.
            builder.append(" ");
            // The width test measures the three pieces without their spaces. In a 400 px wide view
            // the limit is 300 px, so a measured 320 px puts time and day on a second line, while
            // 280 px keeps everything on one line.
            if (scheduleInfo.getPaint().measureText(stage + time + dayText) >= scheduleInfo.getWidth() * .75f)
                builder.append('\n');
            builder.append(time);
            // Time and day each get their own span, located back from the current end as with the
            // tags.
            builder.setSpan(
                    new HighlightSpan(0xffffffff, transparentBg, dpToPx(this, 2)),
                    builder.length() - time.length(),
                    builder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            builder.append(' ');
            builder.append(dayText);
            builder.setSpan(
                    new HighlightSpan(0xffffffff, transparentBg, dpToPx(this, 2)),
                    builder.length() - dayText.length(),
                    builder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            // This trailing space also lies outside the day span because of the exclusive end.
            builder.append(' ');
            scheduleInfo.setText(builder, TextView.BufferType.SPANNABLE);
        });
    }

    private void setupMap() {
        // Runs once getMapAsync() delivers the map, after onCreateView() has forwarded onCreate()
        // to the MapView. With every gesture, the indoor picker and the toolbar off, the map is a
        // still preview centered on the entertainment's coordinates at zoom 15.
        map.getMapAsync(googleMap -> {
            googleMap.setMapType(4);
            googleMap.getUiSettings().setScrollGesturesEnabled(false);
            googleMap.getUiSettings().setRotateGesturesEnabled(false);
            googleMap.getUiSettings().setTiltGesturesEnabled(false);
            googleMap.getUiSettings().setZoomGesturesEnabled(false);
            googleMap.getUiSettings().setIndoorLevelPickerEnabled(false);
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(entertainment.getLatitude(), entertainment.getLongitude()),
                    15)
            );

            String placeBanner = entertainment.getPlaceBanner();
            // Without a place banner, mapIcon is left as the layout defines it. Otherwise the
            // banner's unresized URL is loaded into it.
            if (placeBanner != null) {
                String url = App.cloudinary.buildUrl(placeBanner);
                Glide.with(this)
                        .load(url)
                        .into(mapIcon);
            }
            // Returning true marks marker clicks as consumed, so the map skips its default
            // reaction of moving the camera and opening an info window.
            googleMap.setOnMarkerClickListener(marker -> true);
        });
    }

    private void bindSocials() {
        // Adds one 36 dp square ImageView per external link, in list order, each with an 8 dp
        // right margin. An empty list adds nothing.
        int iconSize = dpToPx(this, 36);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
        params.setMargins(0, 0, dpToPx(this, 8), 0);
        for (EntertainmentPresentation.ExternalLink link : entertainment.getExternalLinks()) {
            ImageView image = new ImageView(getContext());
            // The lambda captures this loop's link, so each icon opens its own URL through
            // SocialLinkOpener.
            image.setOnClickListener(v -> SocialLinkOpener.openSocial(this, link));
            image.setLayoutParams(params);
            image.setLayoutParams(params);
            socials.addView(image);
            // The icon image is requested at iconSize pixels, the same size as its view.
            String social = App.cloudinary.buildResizedUrl(link.getImage(), iconSize);
            Glide.with(this)
                    .load(social)
                    .into(image);

        }
    }

    private void showCancelledState() {
        // Non-cancelled entries leave the badge's visibility as the layout sets it. Cancelled ones
        // show it tilted 10 degrees counterclockwise.
        if (entertainment.isCanceled()) {
            cancelled.setVisibility(View.VISIBLE);
            cancelled.setRotation(-10);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because unbind() nulls map before this can run.
        if (map != null) {
            map.onDestroy();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView() must already have bound map, since it is used right after.
        // Forwarding onCreate() with the saved state lets the MapView restore what
        // onSaveInstanceState() stored.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        map.onCreate(savedInstanceState);
        return root;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Parallax: the header follows at half the scroll speed, limited to its own height
        int maxTranslation = -imageContainer.getHeight();
        int translation = -scrollY / 2;
        imageContainer.setTranslationY(ScrollUtils.getFloat(translation, maxTranslation, 0.0F));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection here sets theme before onActivityCreated() reads it.
        ComponentLocator.getComponent(requireActivity()).inject(this);
        // The fragment itself receives scroll events in onScrollChange().
        customObservableScrollView.setOnScrollChangeListener(this);
        marker = (ImageView) getActivity().getLayoutInflater().inflate(R.layout.marker, null, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        map.onResume();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.entertainment_details;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be set before loadHeaderImage() sends it in the resized URL.
        imageSize = ResourceUtils.getImageSize(getContext());
        // Throws NullPointerException if the fragment was created without arguments. newInstance()
        // supplies them.
        entertainment = getArguments().getParcelable(ENTERTAINMENT_PRESENTATION);
        // The bind steps below need only entertainment and theme, and each writes to its own
        // views. Their order among themselves therefore does not change the result.
        cardView.setCardBackgroundColor(theme.getBackgroundColor());
        showCancelledState();
        loadHeaderImage();
        bindTitle();
        bindTags();
        bindSchedule();
        setupMap();
        bindSocials();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skipped once bindings are cleared. Otherwise the MapView writes its state into the
        // bundle that onCreateView() later passes back to onCreate().
        if (map != null) {
            map.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        map.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // map is null once bindings are cleared, as in onSaveInstanceState().
        if (map != null) {
            map.onLowMemory();
        }
    }

    @OnClick(R.id.clickable_overlay)
    public void onMapClick() {
        // Opens the stage map for this place name. It is reached through the debounced overlay
        // listener that the view binding installs.
        navigateTo(EntertainmentMapFragment.newStagesInstance(entertainment.getPlaceName()));
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onStop();
    }

}
