/*
 * Builds the list of bottom-navigation screens, each made of a title, an icon and the fragment
 * class to show. Titles come from string resources, except the food tab's title, which comes from
 * SectionsConfig along with whether that tab appears at all.
 */
package pl.welratec.woodstock.toplevel.navigation;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.navigation.Screen;
import pl.welratec.woodstock.model.SectionsConfig;
import pl.welratec.woodstock.toplevel.food.FoodFragment;
import pl.welratec.woodstock.toplevel.home.view.HomeFragment;
import pl.welratec.woodstock.toplevel.info.InfoFragment;
import pl.welratec.woodstock.toplevel.map.view.MapFragment;
import pl.welratec.woodstock.toplevel.profile.view.ProfileFragment;

public final class NavigationItemsFactory {

    private final Application application;
    private final SectionsConfig sectionsConfig;

    public NavigationItemsFactory(Application application, SectionsConfig sectionsConfig) {
        this.application = application;
        this.sectionsConfig = sectionsConfig;
    }

    private String getStringResource(int resId) {
        return application.getResources().getString(resId);
    }

    /**
     * Returns a new list on each call, ordered Home, Profile, the optional Food, Map, then Info.
     * That gives 5 screens when the food tab is enabled and 4 when it is not, so positions after
     * Profile shift by one between the two cases.
     */
    public List<Screen> createItems() {

        List<Screen> items = new ArrayList<>();

        items.add(new Screen(getStringResource(R.string.title_home),
                             R.drawable.bottom_navigation_lineup, HomeFragment.class));
        items.add(new Screen(getStringResource(R.string.title_profile),
                             R.drawable.bottom_navigation_profile, ProfileFragment.class));
        if (sectionsConfig.getTabbarFoodEnabled()) {
            // The food screen uses a configurable name, not a resource string, so its title can
            // differ from the built-in titles.
            items.add(new Screen(sectionsConfig.getTabbarFoodName(), R.drawable.bottom_navigation_shop,
                                 FoodFragment.class));
        }
        items.add(new Screen(getStringResource(R.string.title_map),
                             R.drawable.bottom_navigation_map, MapFragment.class));
        items.add(new Screen(getStringResource(R.string.title_info), R.drawable.bottom_navigation_info,
                             InfoFragment.class));

        return items;
    }
}
