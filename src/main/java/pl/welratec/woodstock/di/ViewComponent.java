/*
 * Lists the screens the per-activity graph can fill. A fragment or dialog calls the inject
 * overload for its own type with itself, and the graph sets that instance's fields. The builder
 * takes the activity and then builds. The built graph also hands out the navigation items factory
 * through a getter instead of injecting it.
 */
package pl.welratec.woodstock.di;

import android.app.Activity;

import pl.welratec.woodstock.deeplevel.artistlist.view.ArtistListFragment;
import pl.welratec.woodstock.deeplevel.entertainment.view.EntertainmentFragment;
import pl.welratec.woodstock.deeplevel.entertainment.view.details.EntertainmentDetailsFragment;
import pl.welratec.woodstock.deeplevel.entertainment.view.more.EntertainmentMoreFragment;
import pl.welratec.woodstock.deeplevel.entertainmentlist.view.EntertainmentList;
import pl.welratec.woodstock.deeplevel.entertainmentmap.view.EntertainmentMapFragment;
import pl.welratec.woodstock.deeplevel.filter.FilterFragment;
import pl.welratec.woodstock.deeplevel.settings.SettingsFragment;
import pl.welratec.woodstock.toplevel.food.FoodFragment;
import pl.welratec.woodstock.toplevel.food.FoodPageFragment;
import pl.welratec.woodstock.toplevel.food.detail.FoodDetailsFragment;
import pl.welratec.woodstock.toplevel.food.detail.FoodInfoFragment;
import pl.welratec.woodstock.toplevel.food.detail.FoodMenuFragment;
import pl.welratec.woodstock.toplevel.home.view.HomeFragment;
import pl.welratec.woodstock.toplevel.info.InfoFragment;
import pl.welratec.woodstock.toplevel.info.view.alerts.AlertsFragment;
import pl.welratec.woodstock.toplevel.info.view.faqs.FAQDetailsFragment;
import pl.welratec.woodstock.toplevel.info.view.faqs.FAQFragment;
import pl.welratec.woodstock.toplevel.info.view.faqs.FAQLinkDetailsFragment;
import pl.welratec.woodstock.toplevel.info.view.news.NewsDetailsFragment;
import pl.welratec.woodstock.toplevel.info.view.news.NewsFragment;
import pl.welratec.woodstock.toplevel.map.view.LoadingTentLocationDialog;
import pl.welratec.woodstock.toplevel.map.view.MapFragment;
import pl.welratec.woodstock.toplevel.navigation.NavigationItemsFactory;
import pl.welratec.woodstock.toplevel.profile.view.ProfileFragment;
import pl.welratec.woodstock.toplevel.profile.view.favorite.FavoriteEntertainmentsFragment;

/**
 * Per-activity view graph: fragments reach it through ComponentLocator and are injected with the
 * activity's UiConfig and, where they need it, the SectionsConfig.
 */
public interface ViewComponent {
    /**
     * The activity must be supplied before build.
     */
    interface Builder {
        /**
         * Binds the activity into this graph, so anything built here that needs it can receive
         * this instance.
         */
        Builder setActivity(Activity activity);

        ViewComponent build();
    }

    /**
     * A getter rather than an injection, for callers that obtain the factory from the graph
     * directly.
     */
    NavigationItemsFactory getNavigationItemsFactory();

    /**
     * Java picks among these overloads by the argument's compile-time type, so a call made with
     * this from a superclass chooses that superclass's overload.
     */
    void inject(FilterFragment fragment);

    void inject(ArtistListFragment fragment);

    void inject(SettingsFragment fragment);

    /**
     * A new screen needs its own overload here. Without one, its inject call fails to compile,
     * unless it extends a listed class, in which case that class's overload runs instead.
     */
    void inject(EntertainmentFragment fragment);

    void inject(EntertainmentDetailsFragment fragment);

    void inject(EntertainmentMoreFragment fragment);

    void inject(EntertainmentList fragment);

    void inject(EntertainmentMapFragment fragment);

    /**
     * Each food screen has its own overload, from the tab and its pages to the details with their
     * info and menu views; all of them share one graph per activity.
     */
    void inject(FoodFragment fragment);

    void inject(FoodInfoFragment fragment);

    void inject(FoodMenuFragment fragment);

    void inject(FoodDetailsFragment fragment);

    void inject(FoodPageFragment fragment);

    void inject(HomeFragment fragment);

    void inject(InfoFragment fragment);

    void inject(AlertsFragment fragment);

    void inject(FAQDetailsFragment fragment);

    void inject(FAQFragment fragment);

    void inject(FAQLinkDetailsFragment fragment);

    void inject(NewsDetailsFragment fragment);

    void inject(NewsFragment fragment);

    /**
     * A dialog is filled through the same graph as the fragments, so it receives the same
     * activity-bound objects.
     */
    void inject(LoadingTentLocationDialog dialog);

    void inject(MapFragment fragment);

    void inject(ProfileFragment fragment);

    void inject(FavoriteEntertainmentsFragment fragment);
}
