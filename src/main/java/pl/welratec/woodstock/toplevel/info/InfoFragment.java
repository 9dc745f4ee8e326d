/*
 * Hosts the info section as tabs in a ViewPager under a navigation header. onViewCreated binds the
 * views, injects the UI and section configs, colours and titles the header, then builds one page
 * per enabled section. Pages come in a fixed order: food, FAQ, alerts, news. A disabled section is
 * dropped, and the later pages shift left. onDestroyView removes the adapter before it unbinds the
 * views, because unbinding sets the pager field to null.
 */
package pl.welratec.woodstock.toplevel.info;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.navigation.NavigationHostFragment;
import pl.welratec.navigation.NavigationHeaderView;
import pl.welratec.woodstock.di.ComponentLocator;
import pl.welratec.woodstock.model.SectionsConfig;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.toplevel.food.FoodPageFragment;
import pl.welratec.woodstock.toplevel.info.view.InfoPagerAdapter;
import pl.welratec.woodstock.toplevel.info.view.InfoScreen;
import pl.welratec.woodstock.toplevel.info.view.alerts.AlertsFragment;
import pl.welratec.woodstock.toplevel.info.view.faqs.FAQFragment;
import pl.welratec.woodstock.toplevel.info.view.news.NewsFragment;

public class InfoFragment extends NavigationHostFragment {

    UiConfig uiConfig;
    SectionsConfig sectionsConfig;

    private Unbinder unbinder;

    @BindView(R.id.info_navigation_header) NavigationHeaderView navigationHeaderView;
    @BindView(R.id.pager) ViewPager pager;

    /**
     * Needs the injected uiConfig, so it must run after injection.
     */
    private void setUpHeader() {
        navigationHeaderView.applyColors(uiConfig.getPrimaryColor(), uiConfig.getSecondaryColor());
        navigationHeaderView.setTitle(R.string.title_info);
    }

    private void setUpPager() {
        // The header is linked to the pager before the adapter is set. The header's tabs then
        // follow whatever pages the adapter supplies.
        navigationHeaderView.setupWithViewPager(pager);
        final List<InfoScreen> screens = new ArrayList<>();

        // The order of these checks sets the tab order. If only FAQ and news are enabled, FAQ
        // becomes page 0 and news page 1.
        if (sectionsConfig.getInfoFoodEnabled()) {
            screens.add(new InfoScreen(sectionsConfig.getInfoFoodName(), FoodPageFragment.class));
        }
        if (sectionsConfig.getFaqEnabled()) {
            screens.add(new InfoScreen(sectionsConfig.getFaqName(), FAQFragment.class));
        }
        if (sectionsConfig.getAlertsEnabled()){
            screens.add(new InfoScreen(sectionsConfig.getAlertsName(), AlertsFragment.class));
        }
        if (sectionsConfig.getNewsEnabled()) {
            screens.add(new InfoScreen(sectionsConfig.getNewsName(), NewsFragment.class));
        }

        pager.setAdapter(new InfoPagerAdapter(getChildFragmentManager(), screens));
        // With up to four pages, keeping two pages on each side keeps most or all of the section
        // fragments alive while the user swipes.
        pager.setOffscreenPageLimit(2);
        // Fixed tab mode applies only when all four sections are enabled. With three or fewer
        // pages, the header keeps its default mode.
        if (screens.size() > 3) {
            navigationHeaderView.setFixedTabMode();
        }
    }

    public static Fragment newInstance() {
        return new InfoFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Injection must come before setUpHeader and setUpPager, which read uiConfig and sectionsConfig.
        ComponentLocator.getComponent(requireActivity()).inject(this);
        setUpHeader();
        setUpPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.info;
    }

    @Override
    public void onDestroyView() {
        // Clearing the adapter has to come before unbind(), which nulls the pager field.
        pager.setAdapter(null);
        unbinder.unbind();
        super.onDestroyView();
    }
}
