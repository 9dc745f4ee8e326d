/*
 * Shows one seller's details. The seller arrives as a Parcelable argument set by newInstance.
 * onViewCreated injects the UI colours, paints the labels and values, and fills place and opening
 * hours through setText. It then loads a header image sized to the screen width. setText hides a
 * value together with its label, so a missing field leaves no empty heading.
 */
package pl.welratec.woodstock.toplevel.food.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.core.BaseFragment;
import pl.welratec.woodstock.core.util.ResourceUtils;
import pl.welratec.woodstock.di.ComponentLocator;
import pl.welratec.woodstock.model.HomeContent;
import pl.welratec.woodstock.model.UiConfig;

/**
 * Info page of a seller: its image, place and opening hours.
 */
public class FoodInfoFragment extends BaseFragment {

    private static final String ARG_SELLER = "seller";

    UiConfig uiConfig;

    /**
     * The seller is stored as a Parcelable argument so it survives the system recreating the
     * fragment; onViewCreated reads it back under ARG_SELLER.
     */
    public static FoodInfoFragment newInstance(HomeContent.Seller seller) {
        FoodInfoFragment fragment = new FoodInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SELLER, seller);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_food_info;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any uiConfig read below, or the field is still null.
        ComponentLocator.getComponent(requireActivity()).inject(this);
        HomeContent.Seller seller = getArguments().getParcelable(ARG_SELLER);

        view.setBackgroundColor(uiConfig.getBackgroundColor());
        TextView placeLabel = view.findViewById(R.id.food_info_place_label);
        TextView place = view.findViewById(R.id.food_info_place);
        TextView hoursLabel = view.findViewById(R.id.food_info_opening_hours_label);
        TextView hours = view.findViewById(R.id.food_info_opening_hours);
        placeLabel.setTextColor(uiConfig.getHeaderTextColor());
        hoursLabel.setTextColor(uiConfig.getHeaderTextColor());
        place.setTextColor(uiConfig.getPrimaryTextColor());
        hours.setTextColor(uiConfig.getPrimaryTextColor());

        // A seller without a place or hours shows no such section.
        setText(place, placeLabel, seller.getPlace());
        setText(hours, hoursLabel, seller.getOpeningHours());

        ImageView image = view.findViewById(R.id.food_info_image);
        // The requested width is the screen width as ResourceUtils reports it; an empty url from
        // buildResizedUrl selects the bundled placeholder instead of a network load.
        String url = App.cloudinary.buildResizedUrl(seller.getImage(), ResourceUtils.getScreenWidth(image.getContext()));
        if (url.isEmpty()) {
            image.setImageResource(R.drawable.placeholder);
        } else {
            // Glide.with(this) ties the request to this fragment's lifecycle; the highlight colour
            // shows while the image loads, and centerCrop fills the view.
            Glide.with(this).load(url).placeholder(R.color.colorControlHighlight).centerCrop().into(image);
        }
    }

    private static void setText(TextView text, TextView label, String value) {
        // Null and empty count alike: a seller with place "" hides both the place text and its
        // label, while "Hall A" shows both.
        boolean shown = value != null && !value.isEmpty();
        text.setText(value);
        text.setVisibility(shown ? View.VISIBLE : View.GONE);
        label.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
