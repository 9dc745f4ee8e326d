/*
 * Top-level screen that hosts a NavigationView whose setup waits on configuration. onCreate
 * injects configRepository and subscribes to observeComponent. Each ActivityComponent it emits
 * goes through onComponentReady, which stores the component, builds the ViewComponent and then
 * sets the theme, bottom bar colours, start arguments, navigation items and an optional bottom
 * logo. Permission results reach the navigation view directly only while the activity is resumed;
 * otherwise one result is held until onResume. The static intent builders add extras that reach
 * the navigation view as start arguments.
 */
package pl.welratec.woodstock.toplevel.navigation.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;

import pl.welratec.brave.R;
import pl.welratec.navigation.NavigationView;
import pl.welratec.woodstock.BaseApplication;
import pl.welratec.woodstock.color.ColorUtilsKt;
import pl.welratec.woodstock.core.BaseActivity;
import pl.welratec.woodstock.core.branding.BrandingDrawables;
import pl.welratec.woodstock.core.util.ThemeUtils;
import pl.welratec.woodstock.config.ConfigRepository;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.di.ViewComponent;
import pl.welratec.woodstock.di.ActivityComponent;
import pl.welratec.woodstock.di.ComponentProvider;

public class TopLevelActivity extends BaseActivity implements ComponentProvider {

    private static final String EXTRA_GO_TO_ALERTS = "GO_TO_ALERTS";
    private static final String EXTRA_ENTERTAINMENT_ID = "ENTERTAINMENT_ID";

    @BindView(R.id.top_level_navigation)
    pl.welratec.navigation.NavigationView navigationView;

    /**
     * These fields form a single slot for a permission result that arrived while not resumed, and
     * permissionsPending says whether the slot is filled. A second result before onResume
     * overwrites the first.
     */
    private int pendingRequestCode;
    private String[] pendingPermissions;
    private int[] pendingGrantResults;
    private boolean permissionsPending;
    private ActivityComponent activityComponent;
    private ViewComponent viewComponent;
    /**
     * Stays false until the first onResume, so results that arrive before the first resume are
     * held as well.
     */
    private boolean resumed = false;
    ConfigRepository configRepository;

    /**
     * The boolean extra reaches navigationView through setStartArguments when setupNavigation
     * runs.
     */
    public static Intent createAlertsIntent(Context context) {
        return new Intent(context, TopLevelActivity.class)
            .putExtra(EXTRA_GO_TO_ALERTS, true);
    }

    public static Intent createEntertainmentIntent(Context context, String id) {
        return new Intent(context, TopLevelActivity.class)
            .putExtra(EXTRA_ENTERTAINMENT_ID, id);
    }

    /**
     * Forwards a permission result to the navigation view. Results that arrive
     * while the activity is paused are kept and forwarded from onResume.
     */
    private void dispatchPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        navigationView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void setupNavigation(UiConfig configuration) {
        ThemeUtils.applyTheme(this, configuration);
        int primaryColor = configuration.getPrimaryColor();
        // The bottom bar gets the primary colour, a 0.5 shade of it and the secondary colour, all
        // taken from the UiConfig carried by the emitted component.
        navigationView.setBottomBarColors(primaryColor, ColorUtilsKt.shade(primaryColor, 0.5F), configuration.getSecondaryColor());

        // Needs viewComponent to be set first, which onComponentReady does before calling this
        // method.
        navigationView.setStartArguments(getIntent().getExtras());
        navigationView.setup(viewComponent.getNavigationItemsFactory().createItems());

        BrandingDrawables brandingDrawables = new BrandingDrawables(this);

        Drawable drawable = brandingDrawables.getBottomLogo();

        // Branding may supply no bottom logo; then no logo and no click handler are set.
        if (drawable != null) {
            navigationView.setBottomLogo(drawable, view -> {
                Toast.makeText(this, "Bottom logo click", Toast.LENGTH_SHORT).show();
            });
        }
    }

    /**
     * The activityComponent field must be assigned before getComponent(), which builds from it.
     */
    private void onComponentReady(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
        viewComponent = getComponent();
        setupNavigation(activityComponent.getUiConfig());
    }

    @Override
    public ViewComponent getComponent() {
        // Built lazily and only once; if this is called before onComponentReady, activityComponent
        // is still null.
        if (viewComponent == null) {
            viewComponent = activityComponent
                .viewComponentBuilder()
                .setActivity(this)
                .build();
        }

        return viewComponent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.top_level;
    }

    @Override
    public void onBackPressed() {
        // Back is offered to the navigation view first. The activity's default back runs only when
        // canNavigateBack() returns false.
        if (!navigationView.canNavigateBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before configRepository is used on the next line.
        BaseApplication.getComponent(this).inject(this);
        // Every emitted component runs onComponentReady again, and with it setupNavigation. Errors
        // are only logged, which leaves the navigation unset.
        configRepository
            .observeComponent()
            .subscribe(this::onComponentReady, throwable -> Log.e(TopLevelActivity.class.getName(), throwable.getMessage(), throwable));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (!resumed) {
            permissionsPending = true;
            pendingRequestCode = requestCode;
            pendingPermissions = permissions;
            pendingGrantResults = grantResults;
        } else {
            dispatchPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // The slot is cleared right after the replay, so the same result is not forwarded twice.
        if (permissionsPending) {
            dispatchPermissionsResult(pendingRequestCode, pendingPermissions, pendingGrantResults);
            permissionsPending = false;
            pendingRequestCode = 0;
            pendingPermissions = null;
            pendingGrantResults = null;
        }
    }
}
