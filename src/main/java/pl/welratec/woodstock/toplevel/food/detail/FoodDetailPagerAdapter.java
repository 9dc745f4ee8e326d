/*
 * Pager over one seller, creating the page fragment and title for each of its two positions.
 */
package pl.welratec.woodstock.toplevel.food.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import pl.welratec.woodstock.model.HomeContent;
import pl.welratec.woodstock.model.SectionsConfig;

/**
 * The two pages of a seller: its info (place, opening hours) and its menu, titled with the names
 * from the section config.
 */
public final class FoodDetailPagerAdapter extends FragmentPagerAdapter {

    private final HomeContent.Seller seller;
    private final SectionsConfig sectionsConfig;

    public FoodDetailPagerAdapter(FragmentManager fm, HomeContent.Seller seller, SectionsConfig sectionsConfig) {
        super(fm);
        this.seller = seller;
        this.sectionsConfig = sectionsConfig;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the info page; any other position gives the menu, and getCount keeps
        // positions to 0 and 1.
        return position == 0 ? FoodInfoFragment.newInstance(seller) : FoodMenuFragment.newInstance(seller);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same split as getItem: the food name for the info page, the food menu
        // name for the menu.
        return position == 0 ? sectionsConfig.getFoodName() : sectionsConfig.getFoodMenuName();
    }
}
