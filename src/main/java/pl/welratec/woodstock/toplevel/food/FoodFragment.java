package pl.welratec.woodstock.toplevel.food;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.Collections;

import pl.welratec.brave.R;
import pl.welratec.navigation.NavigationHostFragment;
import pl.welratec.navigation.NavigationHeaderView;
import pl.welratec.woodstock.di.ComponentLocator;
import pl.welratec.woodstock.model.SectionsConfig;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.toplevel.info.view.InfoPagerAdapter;
import pl.welratec.woodstock.toplevel.info.view.InfoScreen;

/**
 * Food tab: a header with the configured name over the food page (FoodPageFragment, the same page
 * that the Info tab shows). Sellers opened from the page stack on this tab.
 */
public class FoodFragment extends NavigationHostFragment {

    /**
     * Package-private so that FoodFragmentInjector can set them; they are read only after the
     * inject call in onViewCreated.
     */
    UiConfig uiConfig;
    SectionsConfig sectionsConfig;

    /**
     * No arguments are needed; everything the tab shows comes from injection.
     */
    public static Fragment newInstance() {
        return new FoodFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection comes first: the header and the page title read the injected configs.
        ComponentLocator.getComponent(requireActivity()).inject(this);

        NavigationHeaderView navigationHeaderView = view.findViewById(R.id.info_navigation_header);
        navigationHeaderView.applyColors(uiConfig.getPrimaryColor(), uiConfig.getSecondaryColor());
        navigationHeaderView.setTitle(sectionsConfig.getTabbarFoodName());

        // The Info layout's pager holds the food page as its only page, so it has no tabs.
        ViewPager pager = view.findViewById(R.id.pager);
        pager.setAdapter(new InfoPagerAdapter(getChildFragmentManager(), Collections.singletonList(
                new InfoScreen(sectionsConfig.getTabbarFoodName(), FoodPageFragment.class))));
    }

    @Override
    public int getLayoutId() {
        // Reuses the Info tab's layout, which holds the header and the pager looked up in
        // onViewCreated.
        return R.layout.info;
    }
}
