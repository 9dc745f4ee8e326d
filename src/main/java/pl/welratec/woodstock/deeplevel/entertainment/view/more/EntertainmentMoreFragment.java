/*
 * Shows the detail screen for one entertainment passed in as a parcelable argument: a header image
 * with a parallax scroll effect, the title, an HTML description with clickable links and a play
 * button that opens its YouTube video. newInstance stores the entertainment in the arguments.
 * onCreateView inflates and binds the views. onViewCreated then injects the palette, reads the
 * argument, registers the scroll listener and applies colours. onActivityCreated fills the views,
 * which relies on entertainment, imageHeight and palette having been set in onViewCreated, which
 * the fragment lifecycle runs first.
 */
package pl.welratec.woodstock.deeplevel.entertainment.view.more;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.di.ComponentLocator;

public class EntertainmentMoreFragment extends Fragment implements NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.header_detail_card)
    View imageContainer;
    @BindView(R.id.header_detail_image)
    ImageView image;
    @BindView(R.id.scroll)
    NestedScrollView customObservableScrollView;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.play)
    View playButton;
    @BindView(R.id.entertainment_title)
    TextView entertainmentTitle;
    @BindView(R.id.entertainment_description)
    TextView entertainmentDescription;
    @BindView(R.id.card)
    CardView cardView;

    /**
     * Colours for the card and the text. It must be injected before onViewCreated reads it, or the
     * colour calls throw.
     */
    UiConfig palette;

    private EntertainmentPresentation entertainment;

    /**
     * Pixel height of the header photo, passed along when the image URL is built.
     */
    private int imageHeight;

    public static Fragment newInstance(EntertainmentPresentation entertainment) {
        Fragment fragment = new EntertainmentMoreFragment();
        Bundle args = new Bundle();
        // This key must match the one read back in onViewCreated.
        args.putParcelable("ENTERTAINMENT", entertainment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.entertainment_more, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection comes first because the palette is used a few lines below.
        ComponentLocator.getComponent(requireActivity()).inject(this);

        entertainment = getArguments().getParcelable("ENTERTAINMENT");

        customObservableScrollView.setOnScrollChangeListener(this);

        imageHeight = getResources().getDimensionPixelSize(R.dimen.flexible_details_photo_height);

        cardView.setCardBackgroundColor(palette.getBackgroundColor());
        entertainmentTitle.setTextColor(palette.getTextColor());
        entertainmentDescription.setTextColor(palette.getTextColor());
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindImage();
        bindPlayButton();
        bindTitle();
        bindDescription();
    }

    private void bindDescription() {
        entertainmentDescription.setText(Html.fromHtml(entertainment.getDescription()));
        entertainmentDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void bindTitle() {
        // Allows up to ten lines with no ellipsis, so long names wrap instead of being cut.
        entertainmentTitle.setMaxLines(10);
        entertainmentTitle.setEllipsize(null);
        entertainmentTitle.setText(entertainment.getName());
    }
    private void bindImage() {
        // Prefers the YouTube thumbnail when one exists and otherwise the regular image, then asks
        // App.cloudinary for a URL sized to imageHeight.
        String image = App.cloudinary.buildResizedUrl(entertainment.getYoutubeImage() != null ? entertainment.getYoutubeImage() : entertainment.getImage(), imageHeight);
        // A null or empty URL shows the bundled placeholder without calling Glide. Otherwise Glide
        // loads the URL, shows a highlight colour meanwhile and centre-crops the bitmap.
        if (image == null || image.isEmpty()) {
            this.image.setImageResource(R.drawable.placeholder);
        } else {
            Glide.with(getContext())
                    .load(image)
                    .placeholder(R.color.colorControlHighlight)
                    .bitmapTransform(new CenterCrop(getContext()))
                    .into(this.image);
        }
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // parallax: the header moves at half the scroll speed, clamped between its negative height and 0
        imageContainer.setTranslationY(ScrollUtils.getFloat(-scrollY / 2, -imageContainer.getHeight(), 0));
        // scrollY is an int, so this holds only at the very top. The button fades in there and
        // fades out as soon as the view scrolls.
        if (scrollY < 0.1f) {
            playButton.animate().alpha(1);
        } else {
            playButton.animate().alpha(0);
        }
        // The button gets the opposite of the header offset. For example, scrollY 301 gives -301 /
        // 2 = -150 by integer division, so with a 400 px header the header moves to -150 and the
        // button to +150. With a 200 px header and scrollY 600, -300 is clamped to -200.
        playButton.setTranslationY(-ScrollUtils.getFloat(-scrollY / 2, -imageContainer.getHeight(), 0));
    }

    @OnClick(R.id.play)
    public void playYouTubeVideo() {
        String videoId = entertainment.getYoutubeId();
        try {
            // Tries the YouTube app's URI scheme first. When no activity handles it,
            // ActivityNotFoundException leads to the web watch page for the same id.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videoId));
            startActivity(intent);
        }
    }

    private void bindPlayButton() {
        String videoId = entertainment.getYoutubeId();
        // Without a video id the button is made invisible but keeps its layout space, so
        // playYouTubeVideo is only reachable when an id exists.
        if (videoId == null || videoId.isEmpty()) {
            playButton.setVisibility(View.INVISIBLE);
        }
    }
}
