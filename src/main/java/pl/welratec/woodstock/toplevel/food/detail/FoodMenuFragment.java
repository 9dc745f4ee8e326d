/*
 * Lists a seller's menu. newInstance stores the seller as a Parcelable argument, and onViewCreated
 * injects the colours. It then hands the seller's menu list and uiConfig to MenuAdapter, which
 * inflates one MenuHolder row per dish and binds it by position. RecyclerView recycles rows, so
 * MenuHolder.bind sets every colour, text and visibility on each call rather than once.
 */
package pl.welratec.woodstock.toplevel.food.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.woodstock.core.BaseFragment;
import pl.welratec.woodstock.di.ComponentLocator;
import pl.welratec.woodstock.model.HomeContent;
import pl.welratec.woodstock.model.UiConfig;

/**
 * Menu page of a seller: one row per dish with its name, description and price.
 */
public class FoodMenuFragment extends BaseFragment {

    private static final String ARG_SELLER = "seller";

    UiConfig uiConfig;

    public static FoodMenuFragment newInstance(HomeContent.Seller seller) {
        FoodMenuFragment fragment = new FoodMenuFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SELLER, seller);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_food_menu;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection comes before uiConfig is read for the background and passed to the adapter.
        ComponentLocator.getComponent(requireActivity()).inject(this);
        HomeContent.Seller seller = getArguments().getParcelable(ARG_SELLER);

        RecyclerView list = view.findViewById(R.id.food_menu_list);
        list.setBackgroundColor(uiConfig.getBackgroundColor());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The seller's menu must not be null, because getItemCount reads its size directly.
        list.setAdapter(new MenuAdapter(seller.getMenu(), uiConfig));
    }

    /**
     * Holds the list as given, without copying, and shows it in list order; the same uiConfig
     * colours every row.
     */
    static final class MenuAdapter extends RecyclerView.Adapter<MenuHolder> {
        private final List<HomeContent.MenuItem> items;
        private final UiConfig uiConfig;

        MenuAdapter(List<HomeContent.MenuItem> items, UiConfig uiConfig) {
            this.items = items;
            this.uiConfig = uiConfig;
        }

        @Override
        public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_menu, parent, false);
            return new MenuHolder(view);
        }

        @Override
        public void onBindViewHolder(MenuHolder holder, int position) {
            holder.bind(items.get(position), uiConfig);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    static final class MenuHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView description;
        final TextView price;

        /**
         * The three views are looked up once per holder, so binding a recycled row needs no
         * further findViewById.
         */
        MenuHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_food_menu_name);
            description = itemView.findViewById(R.id.item_food_menu_description);
            price = itemView.findViewById(R.id.item_food_menu_price);
        }

        void bind(HomeContent.MenuItem item, UiConfig uiConfig) {
            name.setTextColor(uiConfig.getPrimaryTextColor());
            description.setTextColor(uiConfig.getSecondaryTextColor());
            price.setTextColor(uiConfig.getPrimaryTextColor());

            name.setText(item.getName());
            description.setText(item.getDescription());
            // Both branches set visibility because a recycled holder may still be hidden from an
            // earlier dish without a description; the description must not be null, since isEmpty
            // is called on it.
            description.setVisibility(item.getDescription().isEmpty() ? View.GONE : View.VISIBLE);
            price.setText(item.getPrice());
        }
    }
}
