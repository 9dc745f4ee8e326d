/*
 * Header view that stacks a toolbar and a tab strip, both inflated from a layout into this
 * vertical LinearLayout. applyColors spreads one tint and one background across both children and
 * stores the tint. setBackButtonVisible then gives a back arrow shown afterwards the same color. A
 * back arrow shown before any applyColors call stays untinted until applyColors runs, since that
 * method tints whatever navigation icon is present. Titles, listeners and menus are passed
 * straight to the toolbar, and setupWithViewPager both reveals the tab strip and binds it to a
 * pager.
 */
package pl.welratec.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import pl.welratec.brave.R;

public final class NavigationHeaderView extends LinearLayout {
    
    private final Toolbar toolbar;
    private final TabLayout tabLayout;
    
    /**
     * Last tint passed to applyColors; null until that runs, in which case setBackButtonVisible
     * leaves the arrow untinted.
     */
    private Integer selectedColor;

    public final void setFixedTabMode() {
        // Lays tabs out at fixed width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    public final void applyColors(int tintColor, int backgroundColor) {
        setBackgroundColor(backgroundColor);

        // Alpha 120 of 255 makes unselected tab text about 47% opaque, against the full tint used
        // for the selected tab.
        int alphaTintColor = ColorUtils.setAlphaComponent(tintColor, 120);
        tabLayout.setTabTextColors(alphaTintColor, tintColor);
        tabLayout.setBackgroundColor(backgroundColor);
        tabLayout.setSelectedTabIndicatorColor(tintColor);

        toolbar.setBackgroundColor(backgroundColor);
        toolbar.setTitleTextColor(tintColor);

        // Only an icon already present is tinted here; an arrow added later picks up the color
        // through selectedColor in setBackButtonVisible.
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) DrawableCompat.setTint(navigationIcon, tintColor);

        this.selectedColor = tintColor;
    }

    public final void setBackButtonVisible(boolean visible) {
        if (visible) {
            // Setting the icon replaces any earlier tinted drawable, so the stored tint has to be
            // applied again below.
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

            Integer selectedColor = this.selectedColor;
            if (selectedColor != null) {

                Drawable navigationIcon = toolbar.getNavigationIcon();
                if (navigationIcon == null) {
                    Intrinsics.throwNpe();
                }

                DrawableCompat.setTint(navigationIcon, selectedColor);
                return;
            }

            return;
        }

        // Hiding clears the icon rather than making it invisible, so the toolbar no longer
        // reserves space for it.
        toolbar.setNavigationIcon((Drawable) null);
    }

    public final void tintMenuIcons(int menuRes, int tintColor) {
        // Items from menuRes are added to the toolbar menu, and the loop then walks every item in
        // that menu.
        toolbar.inflateMenu(menuRes);

        int size = toolbar.getMenu().size();
        for (int i = 0; i < size; i++) {
            MenuItem menuItem = toolbar.getMenu().getItem(i);
            Intrinsics.checkExpressionValueIsNotNull(menuItem, "menuItem");
            // An item without an icon has nothing to tint.
            if (menuItem.getIcon() == null) continue;

            // Wrapping gives a drawable whose tint also works on older platform versions; it is
            // set back on the item so the tinted copy is the one shown.
            Drawable icon = DrawableCompat.wrap(menuItem.getIcon());
            DrawableCompat.setTint(icon, tintColor);

            menuItem.setIcon(icon);
        }
    }

    public final void setTabLayoutVisible(boolean visible) {
        // GONE, unlike INVISIBLE, drops the tab strip from layout, so the header shrinks to just
        // the toolbar.
        tabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final TabLayout getTabLayout() {
        return tabLayout;
    }

    public final Toolbar getToolbar() {
        return toolbar;
    }

    public NavigationHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");

        setOrientation(VERTICAL);

        // Elevation comes from a dimension resource so the header casts a shadow over the content
        // below it.
        ViewCompat.setElevation(this, getResources().getDimension(R.dimen.navigation_header_elevation));

        // The layout is inflated into this view itself, so the two findViewById calls below must
        // come after it.
        View.inflate(context, R.layout.view_navigation_header, this);

        View toolbarView = findViewById(R.id.navigation_header_toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbarView, "findViewById(R.id.navigation_header_toolbar)");
        this.toolbar = (Toolbar) toolbarView;

        View tabLayoutView = findViewById(R.id.navigation_header_tab_layout);
        Intrinsics.checkExpressionValueIsNotNull(tabLayoutView, "findViewById(R.id.navigation_header_tab_layout)");
        this.tabLayout = (TabLayout) tabLayoutView;
    }

    public final void setOnBackClickListener(android.view.View.OnClickListener onClickListener) {
        Intrinsics.checkParameterIsNotNull(onClickListener, "listener");
        toolbar.setNavigationOnClickListener(onClickListener);
    }

    public final void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        Intrinsics.checkParameterIsNotNull(onMenuItemClickListener, "listener");
        toolbar.setOnMenuItemClickListener(onMenuItemClickListener);
    }

    public final void setTitle(int stringRes) {
        toolbar.setTitle(stringRes);
    }

    public final void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        toolbar.setTitle(title);
    }

    public final void setupWithViewPager(ViewPager viewPager) {
        Intrinsics.checkParameterIsNotNull(viewPager, "pager");

        // The tab strip is shown first; TabLayout then builds one tab per pager page and keeps tab
        // selection and page in step.
        setTabLayoutVisible(true);
        tabLayout.setupWithViewPager(viewPager);
    }

}
