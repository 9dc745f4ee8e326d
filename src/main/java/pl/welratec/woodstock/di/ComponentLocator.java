package pl.welratec.woodstock.di;

import android.app.Activity;

/**
 * Finds the view graph of a fragment's activity; the activity must be a ComponentProvider
 * (TopLevelActivity), otherwise the cast throws ClassCastException.
 */
public final class ComponentLocator {
    /**
     * Stateless; getComponent and get both go through it and behave the same.
     */
    public static final Resolver companion = new Resolver();

    private ComponentLocator() {
    }

    public static ViewComponent getComponent(Activity activity) {
        return companion.getComponent(activity);
    }

    public static ViewComponent get(Activity activity) {
        return companion.getComponent(activity);
    }

    public static final class Resolver {
        private Resolver() {
        }

        public final ViewComponent getComponent(Activity activity) {
            // A null activity passes the cast and then fails with NullPointerException on the
            // call.
            return ((ComponentProvider) activity).getComponent();
        }
    }
}
