/*
 * Builds a three-level dependency graph by hand. The application component holds the Application,
 * the Firebase database and a lazily created, memoized config repository. Activity components are
 * created from it with a UiConfig and a SectionsConfigMapper, and view components created from
 * those derive one Language and one SectionsConfig each. Each level is made through a builder that
 * rejects null arguments and refuses to build until its required values are set. Inner components
 * read their parent's fields directly, so they stay bound to the component that created them, and
 * the inject methods copy these values into activities, fragments and dialogs through static
 * injector helpers.
 */
package pl.welratec.woodstock;

import android.app.Activity;
import android.app.Application;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.welratec.woodstock.config.ConfigRepository;
import pl.welratec.woodstock.config.ConfigRepositoryFactory;
import pl.welratec.woodstock.config.data.FirebaseSectionsSourceFactory;
import pl.welratec.woodstock.config.data.UiConfigRepositoryFactory;
import pl.welratec.woodstock.model.SectionsConfig;
import pl.welratec.woodstock.model.SectionsConfigMapper;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.deeplevel.artistlist.view.ArtistListFragment;
import pl.welratec.woodstock.deeplevel.artistlist.view.ArtistListThemeInjector;
import pl.welratec.woodstock.deeplevel.entertainment.view.EntertainmentFragment;
import pl.welratec.woodstock.deeplevel.entertainment.view.EntertainmentFragmentInjector;
import pl.welratec.woodstock.deeplevel.entertainment.view.details.EntertainmentDetailsFragment;
import pl.welratec.woodstock.deeplevel.entertainment.view.details.ThemeBinder;
import pl.welratec.woodstock.deeplevel.entertainment.view.more.EntertainmentMoreFragment;
import pl.welratec.woodstock.deeplevel.entertainment.view.more.EntertainmentMoreInjector;
import pl.welratec.woodstock.deeplevel.entertainmentlist.view.EntertainmentList;
import pl.welratec.woodstock.deeplevel.entertainmentlist.view.EntertainmentListInjector;
import pl.welratec.woodstock.deeplevel.entertainmentmap.view.EntertainmentMapFragment;
import pl.welratec.woodstock.deeplevel.entertainmentmap.view.FragmentInjector;
import pl.welratec.woodstock.deeplevel.filter.FilterFragment;
import pl.welratec.woodstock.deeplevel.filter.FilterFragmentBinder;
import pl.welratec.woodstock.deeplevel.settings.SettingsFragment;
import pl.welratec.woodstock.deeplevel.settings.view.SettingsFragmentInjector;
import pl.welratec.woodstock.di.ActivityComponent;
import pl.welratec.woodstock.di.AppModule;
import pl.welratec.woodstock.di.LanguageFactory;
import pl.welratec.woodstock.di.SectionsConfigFactory;
import pl.welratec.woodstock.di.ViewComponent;
import pl.welratec.woodstock.toplevel.food.FoodPageFragmentInjector;
import pl.welratec.woodstock.toplevel.food.FoodFragment;
import pl.welratec.woodstock.toplevel.food.FoodPageFragment;
import pl.welratec.woodstock.toplevel.food.FoodFragmentInjector;
import pl.welratec.woodstock.toplevel.food.detail.FoodDetailInjector;
import pl.welratec.woodstock.toplevel.food.detail.FoodDetailsFragment;
import pl.welratec.woodstock.toplevel.food.detail.FoodInfoFragment;
import pl.welratec.woodstock.toplevel.food.detail.FoodInfoFragmentInjector;
import pl.welratec.woodstock.toplevel.food.detail.FoodMenuFragment;
import pl.welratec.woodstock.toplevel.food.detail.FoodMenuFragmentInjector;
import pl.welratec.woodstock.toplevel.home.view.HomeFragment;
import pl.welratec.woodstock.toplevel.home.view.HomeFragmentInjector;
import pl.welratec.woodstock.toplevel.info.InfoFragment;
import pl.welratec.woodstock.toplevel.info.InfoFragmentInjector;
import pl.welratec.woodstock.toplevel.info.view.alerts.AlertsFragment;
import pl.welratec.woodstock.toplevel.info.view.alerts.AlertsInjector;
import pl.welratec.woodstock.toplevel.info.view.faqs.FAQDetailsFragment;
import pl.welratec.woodstock.toplevel.info.view.faqs.FAQDetailsFragmentInjector;
import pl.welratec.woodstock.toplevel.info.view.faqs.FAQFragment;
import pl.welratec.woodstock.toplevel.info.view.faqs.FAQFragmentInjector;
import pl.welratec.woodstock.toplevel.info.view.faqs.FAQLinkDetailsFragment;
import pl.welratec.woodstock.toplevel.info.view.faqs.FAQLinkDetailsFragmentInjector;
import pl.welratec.woodstock.toplevel.info.view.news.NewsDetailsFragment;
import pl.welratec.woodstock.toplevel.info.view.news.NewsDetailsFragmentInjector;
import pl.welratec.woodstock.toplevel.info.view.news.NewsFragment;
import pl.welratec.woodstock.toplevel.info.view.news.NewsFragmentInjector;
import pl.welratec.woodstock.toplevel.map.view.LoadingTentLocationDialog;
import pl.welratec.woodstock.toplevel.map.view.LoadingTentLocationDialogInjector;
import pl.welratec.woodstock.toplevel.map.view.MapFragment;
import pl.welratec.woodstock.toplevel.map.view.MapFragmentInjector;
import pl.welratec.woodstock.toplevel.navigation.NavigationItemsFactory;
import pl.welratec.woodstock.toplevel.navigation.view.TopLevelActivity;
import pl.welratec.woodstock.toplevel.navigation.view.TopLevelInjector;
import pl.welratec.woodstock.toplevel.profile.view.ProfileFragment;
import pl.welratec.woodstock.toplevel.profile.view.ProfileFragmentInjector;
import pl.welratec.woodstock.toplevel.profile.view.favorite.FavoriteEntertainmentsFragment;
import pl.welratec.woodstock.toplevel.profile.view.favorite.FavoriteFragmentInjector;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Handed to ConfigRepositoryFactory as a provider; both factories read the database through
   * databaseProvider.
   */
  private UiConfigRepositoryFactory uiConfigRepositoryFactory;

  private FirebaseSectionsSourceFactory sectionsSourceFactory;

  private Provider<Application> applicationProvider;

  private Provider<FirebaseDatabase> databaseProvider;

  /**
   * Scoped to this component, so every TopLevelActivity injected through it shares one repository.
   */
  private Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Raw Application kept beside its provider because view components pass it straight into
   * NavigationItemsFactory.
   */
  private Application application;

  private DaggerAppComponent(AppComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Returns a builder that needs both setApplication and setDatabase before build succeeds.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {

    // InstanceFactory wraps the already-built values so they can be passed to factories that take
    // providers.
    this.applicationProvider = InstanceFactory.create(builder.application);

    this.databaseProvider = InstanceFactory.create(builder.database);

    // Both factories take databaseProvider, so they must be created after it is assigned.
    this.uiConfigRepositoryFactory = UiConfigRepositoryFactory.create(databaseProvider);

    this.sectionsSourceFactory = FirebaseSectionsSourceFactory.create(databaseProvider);

    // Created last because it needs the application provider and both factories; DoubleCheck
    // defers building until the first get and then returns the cached instance.
    this.configRepositoryProvider =
        DoubleCheck.provider(ConfigRepositoryFactory.create(applicationProvider, uiConfigRepositoryFactory, sectionsSourceFactory));

    this.application = builder.application;
  }

  private TopLevelActivity injectTopLevelActivity(TopLevelActivity instance) {
    // The first injection triggers creation of the repository; later activities receive the same
    // instance.
    TopLevelInjector.inject(instance, configRepositoryProvider.get());
    return instance;
  }

  @Override
  public ActivityComponent.Builder activityComponentBuilder() {
    // Returns a new builder on each call; as an inner class it lets the components it builds read
    // this component's application field.
    return new ActivityComponentBuilder();
  }

  @Override
  public void inject(TopLevelActivity topLevelActivity) {
    injectTopLevelActivity(topLevelActivity);
  }

  /**
   * Static, so it holds no reference to a component and only collects the two required values.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    private Application application;

    private FirebaseDatabase database;

    private AppComponentBuilder() {}

    @Override
    public AppComponent.Builder setApplication(Application application) {
      // The interface setters delegate to the fluent methods, which throw through
      // Preconditions.checkNotNull instead of storing null.
      return application(application);
    }

    @Override
    public AppComponent.Builder setDatabase(FirebaseDatabase database) {
      return database(database);
    }

    @Override
    public AppComponent build() {
      // Missing values are reported here rather than at injection time; the application is checked
      // first, so with both unset the message names Application.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      if (database == null) {
        throw new IllegalStateException(FirebaseDatabase.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public AppComponentBuilder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    public AppComponentBuilder database(FirebaseDatabase database) {
      this.database = Preconditions.checkNotNull(database);
      return this;
    }
  }

  /**
   * Inner class tied to the enclosing application component, so every activity component it builds
   * shares that component's application and repository.
   */
  private final class ActivityComponentBuilder
      implements ActivityComponent.Builder {
    private SectionsConfigMapper sectionsConfigMapper;

    private UiConfig uiConfig;

    private ActivityComponentBuilder() {}

    public ActivityComponentBuilder sectionsConfigMapper(SectionsConfigMapper sectionsConfigMapper) {
      this.sectionsConfigMapper = Preconditions.checkNotNull(sectionsConfigMapper);
      return this;
    }

    public ActivityComponentBuilder uiConfig(UiConfig uiConfig) {
      this.uiConfig = Preconditions.checkNotNull(uiConfig);
      return this;
    }

    @Override
    public ActivityComponent.Builder setSectionsConfigMapper(
        @SuppressWarnings("hiding") SectionsConfigMapper sectionsConfigMapper) {
      return sectionsConfigMapper(sectionsConfigMapper);
    }

    @Override
    public ActivityComponent.Builder setUiConfig(
        @SuppressWarnings("hiding") UiConfig uiConfig) {
      return uiConfig(uiConfig);
    }

    @Override
    public ActivityComponent build() {
      // uiConfig is checked before sectionsConfigMapper, so with both missing the error names
      // UiConfig.
      if (uiConfig == null) {
        throw new IllegalStateException(UiConfig.class.getCanonicalName() + " must be set");
      }
      if (sectionsConfigMapper == null) {
        throw new IllegalStateException(SectionsConfigMapper.class.getCanonicalName() + " must be set");
      }
      // Each build returns a separate component; nothing here caches it.
      return new ActivityComponentImpl(this);
    }
  }

  /**
   * Holds per-activity values: the UiConfig handed to every view injection and the mapper used to
   * derive SectionsConfig.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private UiConfig uiConfig;

    private Provider<SectionsConfigMapper> sectionsConfigMapperProvider;

    private ActivityComponentImpl(ActivityComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityComponentBuilder builder) {

      this.uiConfig = builder.uiConfig;

      // The mapper is wrapped as a provider because SectionsConfigFactory takes providers, while
      // uiConfig stays raw since it is only handed out directly.
      this.sectionsConfigMapperProvider = InstanceFactory.create(builder.sectionsConfigMapper);
    }

    @Override
    public ViewComponent.Builder viewComponentBuilder() {
      // A new builder on each call; the view components it builds read uiConfig and the mapper
      // provider from this activity component.
      return new ViewComponentBuilder();
    }

    @Override
    public UiConfig getUiConfig() {
      return uiConfig;
    }

    /**
     * Collects the Activity; appModule has no setter and is filled in by build.
     */
    private final class ViewComponentBuilder implements ViewComponent.Builder {
      private Activity activity;

      private AppModule appModule;

      private ViewComponentBuilder() {}

      public ViewComponentBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ViewComponent.Builder setActivity(
          @SuppressWarnings("hiding") Activity activity) {
        return activity(activity);
      }

      @Override
      public ViewComponent build() {
        // Only build assigns appModule, so the first build on a builder creates a new AppModule
        // and a second build on the same builder reuses it.
        if (appModule == null) {
          this.appModule = new AppModule();
        }
        // A missing activity throws IllegalStateException even though the default module was
        // already filled in above.
        if (activity == null) {
          throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
        }
        return new ViewComponentImpl(this);
      }
    }

    /**
     * Per-view component: Language and SectionsConfig are each created at most once per instance
     * and shared by all injections and navigation factories made through it.
     */
    private final class ViewComponentImpl implements ViewComponent {
      private Provider<Language> languageProvider;

      private Provider<SectionsConfig> sectionsConfigProvider;

      private ViewComponentImpl(ViewComponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ViewComponentBuilder builder) {

        // Created before sectionsConfigProvider because SectionsConfigFactory takes it as an
        // input.
        this.languageProvider =
            DoubleCheck.provider(LanguageFactory.create(builder.appModule));

        // SectionsConfig is built from the module, the activity's mapper and the memoized
        // Language; the first get builds it and later gets return it, so Home, Info, Food and
        // FoodDetails fragments injected through one view component all see the same object.
        this.sectionsConfigProvider =
            DoubleCheck.provider(
                SectionsConfigFactory.create(
                    builder.appModule, ActivityComponentImpl.this.sectionsConfigMapperProvider, languageProvider));
      }

      /**
       * Each helper below hands the activity's uiConfig to a static injector; only the food, food
       * details, home and info helpers also pull SectionsConfig.
       */
      private FilterFragment injectFilterFragment(FilterFragment instance) {
        FilterFragmentBinder.inject(instance, uiConfig);
        return instance;
      }

      private ArtistListFragment injectArtistListFragment(ArtistListFragment instance) {
        ArtistListThemeInjector.setTheme(instance, uiConfig);
        return instance;
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragmentInjector.inject(instance, uiConfig);
        return instance;
      }

      private EntertainmentFragment injectEntertainmentFragment(EntertainmentFragment instance) {
        EntertainmentFragmentInjector.inject(instance, uiConfig);
        return instance;
      }

      private EntertainmentDetailsFragment injectEntertainmentDetailsFragment(EntertainmentDetailsFragment instance) {
        ThemeBinder.bindTheme(instance, uiConfig);
        return instance;
      }

      private EntertainmentMoreFragment injectEntertainmentMoreFragment(EntertainmentMoreFragment instance) {
        EntertainmentMoreInjector.injectPalette(instance, uiConfig);
        return instance;
      }

      private EntertainmentList injectEntertainmentList(EntertainmentList instance) {
        EntertainmentListInjector.injectTheme(instance, uiConfig);
        return instance;
      }

      private EntertainmentMapFragment injectEntertainmentMapFragment(EntertainmentMapFragment instance) {
        FragmentInjector.injectTheme(instance, uiConfig);
        return instance;
      }

      private FoodFragment injectFoodFragment(FoodFragment instance) {
        FoodFragmentInjector.setUiConfig(instance, uiConfig);
        // Calling get here can be the first request in this view component, in which case it also
        // creates the Language through its memoized provider.
        FoodFragmentInjector.setSectionsConfig(instance, sectionsConfigProvider.get());
        return instance;
      }

      private FoodInfoFragment injectFoodInfoFragment(FoodInfoFragment instance) {
        FoodInfoFragmentInjector.setUiConfig(instance, uiConfig);
        return instance;
      }

      private FoodMenuFragment injectFoodMenuFragment(FoodMenuFragment instance) {
        FoodMenuFragmentInjector.setUiConfig(instance, uiConfig);
        return instance;
      }

      private FoodDetailsFragment injectFoodDetailsFragment(FoodDetailsFragment instance) {
        FoodDetailInjector.setUiConfig(instance, uiConfig);
        // Same SectionsConfig instance as FoodFragment receives when both go through the same view
        // component.
        FoodDetailInjector.setSectionsConfig(instance, sectionsConfigProvider.get());
        return instance;
      }

      private FoodPageFragment injectFoodPageFragment(FoodPageFragment instance) {
        FoodPageFragmentInjector.setUiConfig(instance, uiConfig);
        return instance;
      }

      private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragmentInjector.injectTheme(instance, uiConfig);
        // The theme is injected before the settings; both values come from this view component's
        // shared state.
        HomeFragmentInjector.injectSettings(instance, sectionsConfigProvider.get());
        return instance;
      }

      private InfoFragment injectInfoFragment(InfoFragment instance) {
        InfoFragmentInjector.setUiConfig(instance, uiConfig);
        // May be the first request for SectionsConfig, which then creates it and the Language.
        InfoFragmentInjector.setSectionsConfig(instance, sectionsConfigProvider.get());
        return instance;
      }

      private AlertsFragment injectAlertsFragment(AlertsFragment instance) {
        AlertsInjector.injectTheme(instance, uiConfig);
        return instance;
      }

      private FAQDetailsFragment injectFaqDetailsFragment(FAQDetailsFragment instance) {
        FAQDetailsFragmentInjector.injectUiConfig(instance, uiConfig);
        return instance;
      }

      private FAQFragment injectFaqFragment(FAQFragment instance) {
        FAQFragmentInjector.injectUiConfig(instance, uiConfig);
        return instance;
      }

      private FAQLinkDetailsFragment injectFaqLinkDetailsFragment(FAQLinkDetailsFragment instance) {
        FAQLinkDetailsFragmentInjector.injectUiConfig(instance, uiConfig);
        return instance;
      }

      private NewsDetailsFragment injectNewsDetailsFragment(NewsDetailsFragment instance) {
        NewsDetailsFragmentInjector.injectTheme(instance, uiConfig);
        return instance;
      }

      private NewsFragment injectNewsFragment(NewsFragment instance) {
        NewsFragmentInjector.injectTheme(instance, uiConfig);
        return instance;
      }

      private LoadingTentLocationDialog injectLoadingTentLocationDialog(LoadingTentLocationDialog instance) {
        // Despite the name injectDependency, the dialog and the map fragment below receive only
        // uiConfig.
        LoadingTentLocationDialogInjector.injectDependency(instance, uiConfig);
        return instance;
      }

      private MapFragment injectMapFragment(MapFragment instance) {
        MapFragmentInjector.injectDependency(instance, uiConfig);
        return instance;
      }

      private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        ProfileFragmentInjector.injectUiConfig(instance, uiConfig);
        return instance;
      }

      private FavoriteEntertainmentsFragment injectFavoriteEntertainmentsFragment(FavoriteEntertainmentsFragment instance) {
        FavoriteFragmentInjector.injectTheme(instance, uiConfig);
        return instance;
      }

      @Override
      public NavigationItemsFactory getNavigationItemsFactory() {
        // A new NavigationItemsFactory is built on each call from the application component's
        // Application and the shared SectionsConfig, so repeated calls give factories over the
        // same config.
        return new NavigationItemsFactory(application, sectionsConfigProvider.get());
      }

      /**
       * Each inject override only forwards to its matching helper above, so changing what a type
       * receives means changing that helper.
       */
      @Override
      public void inject(FilterFragment fragment) {
        injectFilterFragment(fragment);
      }

      @Override
      public void inject(ArtistListFragment artistListFragment) {
        injectArtistListFragment(artistListFragment);
      }

      @Override
      public void inject(SettingsFragment settingsFragment) {
        injectSettingsFragment(settingsFragment);
      }

      @Override
      public void inject(EntertainmentFragment entertainmentFragment) {
        injectEntertainmentFragment(entertainmentFragment);
      }

      @Override
      public void inject(EntertainmentDetailsFragment entertainmentDetailsFragment) {
        injectEntertainmentDetailsFragment(entertainmentDetailsFragment);
      }

      @Override
      public void inject(EntertainmentMoreFragment entertainmentMoreFragment) {
        injectEntertainmentMoreFragment(entertainmentMoreFragment);
      }

      @Override
      public void inject(EntertainmentList entertainmentList) {
        injectEntertainmentList(entertainmentList);
      }

      @Override
      public void inject(EntertainmentMapFragment entertainmentMapFragment) {
        injectEntertainmentMapFragment(entertainmentMapFragment);
      }

      @Override
      public void inject(FoodFragment foodFragment) {
        injectFoodFragment(foodFragment);
      }

      @Override
      public void inject(FoodInfoFragment foodInfoFragment) {
        injectFoodInfoFragment(foodInfoFragment);
      }

      @Override
      public void inject(FoodMenuFragment foodMenuFragment) {
        injectFoodMenuFragment(foodMenuFragment);
      }

      @Override
      public void inject(FoodDetailsFragment foodDetailsFragment) {
        injectFoodDetailsFragment(foodDetailsFragment);
      }

      @Override
      public void inject(FoodPageFragment foodPageFragment) {
        injectFoodPageFragment(foodPageFragment);
      }

      @Override
      public void inject(HomeFragment homeFragment) {
        // Triggers SectionsConfig creation if no earlier injection or navigation request in this
        // view component has done so.
        injectHomeFragment(homeFragment);
      }

      @Override
      public void inject(InfoFragment infoFragment) {
        injectInfoFragment(infoFragment);
      }

      @Override
      public void inject(AlertsFragment alertsFragment) {
        injectAlertsFragment(alertsFragment);
      }

      @Override
      public void inject(FAQDetailsFragment faqDetailsFragment) {
        injectFaqDetailsFragment(faqDetailsFragment);
      }

      @Override
      public void inject(FAQFragment faqFragment) {
        injectFaqFragment(faqFragment);
      }

      @Override
      public void inject(FAQLinkDetailsFragment faqLinkDetailsFragment) {
        injectFaqLinkDetailsFragment(faqLinkDetailsFragment);
      }

      @Override
      public void inject(NewsDetailsFragment newsDetailsFragment) {
        injectNewsDetailsFragment(newsDetailsFragment);
      }

      @Override
      public void inject(NewsFragment newsFragment) {
        injectNewsFragment(newsFragment);
      }

      @Override
      public void inject(LoadingTentLocationDialog loadingTentLocationDialog) {
        injectLoadingTentLocationDialog(loadingTentLocationDialog);
      }

      @Override
      public void inject(MapFragment mapFragment) {
        injectMapFragment(mapFragment);
      }

      @Override
      public void inject(ProfileFragment profileFragment) {
        injectProfileFragment(profileFragment);
      }

      /**
       * Favorites get only the theme through uiConfig and no SectionsConfig.
       */
      @Override
      public void inject(FavoriteEntertainmentsFragment favoriteEntertainmentsFragment) {
        injectFavoriteEntertainmentsFragment(favoriteEntertainmentsFragment);
      }
    }
  }
}
