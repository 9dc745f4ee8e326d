/*
 * Bottom-tab navigation container: a ViewPager of pages above a bottom bar, inflated into this
 * vertical LinearLayout. The view can only be built with an AppCompatActivity context, whose
 * support FragmentManager backs the ScreenPagerAdapter. setup(screens) hands the same list to the
 * adapter and to the bottom bar, so tab i and page i match. Selecting a tab jumps the pager to
 * that page. Back presses and permission results are forwarded to whichever page the adapter last
 * marked as current.
 */
package pl.welratec.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.welratec.brave.R;

public final class NavigationView extends LinearLayout {

    /**
     * Each lookup runs on the first getValue call; the constructor's first access comes after the
     * layout is inflated, so the children exist by then.
     */
    private final Lazy viewPagerLazy;
    private final Lazy bottomBarLazy;
    private final Lazy bottomLogoLazy;
    private final Lazy bottomContainerLazy;

    private final ScreenPagerAdapter pagerAdapter;


    private ViewPager getViewPager() {
        return (ViewPager) this.viewPagerLazy.getValue();
    }

    private final AHBottomNavigation getBottomBar() {
        return (AHBottomNavigation) this.bottomBarLazy.getValue();
    }

    private final ImageView getBottomLogo() {
        return (ImageView) this.bottomLogoLazy.getValue();
    }

    private final View getBottomContainer() {
        return (View) this.bottomContainerLazy.getValue();
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");

        // Child views are looked up lazily on first access.
        this.viewPagerLazy = LazyKt.lazy(() -> (ViewPager) findViewById(R.id.view_navigation_pager));
        this.bottomBarLazy = LazyKt.lazy(() -> (AHBottomNavigation) findViewById(R.id.view_navigation_bottom_bar));
        this.bottomLogoLazy = LazyKt.lazy(() -> (ImageView) findViewById(R.id.view_navigation_bottom_logo));
        this.bottomContainerLazy = LazyKt.lazy(() -> findViewById(R.id.view_navigation_bottom_container));

        setOrientation(VERTICAL);

        View.inflate(context, R.layout.view_navigation_layout, this);

        // pagerAdapter is final and assigned only on this branch, so any other context ends
        // construction with the exception below.
        if (context instanceof AppCompatActivity) {
            FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fm, "fm");

            this.pagerAdapter = new ScreenPagerAdapter(fm);

            setupViewPager();
            setupBottomBar();
            return;
        }

        throw new IllegalStateException("NavigationView might be only used in AppCompatActivity scope!");
    }

    private final void setupBottomBar() {
        // The tab position is used directly as the pager index; false switches pages without a
        // scroll animation, and returning true accepts the selection.
        getBottomBar().setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public final boolean onTabSelected(int position, boolean wasSelected) {
                getViewPager().setCurrentItem(position, false);
                return true;
            }
        });
        AHBottomNavigation bottomBar = getBottomBar();
        Intrinsics.checkExpressionValueIsNotNull(bottomBar, "bottomBar");
        bottomBar.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        // The bar's own elevation is zeroed and the library's elevation is put on the container
        // instead, so one shadow covers the container and the logo it may show.
        ViewCompat.setElevation(getBottomBar(), 0f);
        ViewCompat.setElevation(getBottomContainer(), getResources().getDimension(com.aurelhubert.ahbottomnavigation.R.dimen.bottom_navigation_elevation));
    }

    private final void setupViewPager() {
        ViewPager viewPager = getViewPager();
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
        viewPager.setAdapter(pagerAdapter);
        // Keeping 3 pages on each side of the current one alive means that with up to four screens
        // no page is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(3);
    }

    public final void setBottomBarColors(int selectedTabColor, int unselectedTabTint, int backgroundColor) {
        AHBottomNavigation bottomBar = getBottomBar();
        Intrinsics.checkExpressionValueIsNotNull(bottomBar, "bottomBar");
        bottomBar.setAccentColor(selectedTabColor);
        bottomBar.setInactiveColor(unselectedTabTint);
        bottomBar.setDefaultBackgroundColor(backgroundColor);
        getBottomContainer().setBackgroundColor(backgroundColor);
    }

    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        // currentFragment stays null until the pager has set a primary page; in that case the
        // result is dropped.
        NavigationHostFragment currentFragment = pagerAdapter.getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.handlePermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public final void setBottomLogo(Drawable logo, OnClickListener onClickListener) {
        Intrinsics.checkParameterIsNotNull(logo, "logo");
        Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
        getBottomLogo().setImageDrawable(logo);
        getBottomLogo().setOnClickListener(onClickListener);
        ImageView bottomLogo = getBottomLogo();
        Intrinsics.checkExpressionValueIsNotNull(bottomLogo, "bottomLogo");
        // The logo is shown only once a drawable and a click handler have been supplied.
        bottomLogo.setVisibility(View.VISIBLE);
    }

    /**
     * Hands the arguments to the first tab's page when it is made.
     */
    public final void setStartArguments(android.os.Bundle arguments) {
        pagerAdapter.setStartArguments(arguments);
    }

    public final boolean canNavigateBack() {
        NavigationHostFragment currentFragment = pagerAdapter.getCurrentFragment();
        // With no current page this returns false; otherwise it returns whatever the page's
        // handleBackPressed returns.
        return currentFragment != null ? currentFragment.handleBackPressed() : false;
    }

    public final void setup(List<Screen> screens) {
        Intrinsics.checkParameterIsNotNull(screens, "screens");
        pagerAdapter.setScreens(screens);


        AHBottomNavigation bottomBar = getBottomBar();


        // collectionSizeOrDefault gives the list size as the initial capacity, falling back to 10
        // only for non-collections.
        List items = new ArrayList(CollectionsKt.collectionSizeOrDefault(screens, 10));
        Iterator it = screens.iterator();
        while (it.hasNext()) {

            Screen screen = (Screen) it.next();
            // Items are added in list order, so bottom item i and pager page i come from the same
            // Screen, which the tab listener relies on.
            items.add(new AHBottomNavigationItem(screen.getTitle(), screen.getIconRes()));

        }
        bottomBar.addItems(items);
    }


}
