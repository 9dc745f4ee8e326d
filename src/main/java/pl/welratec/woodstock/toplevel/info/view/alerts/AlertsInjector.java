/*
 * Sets the fragment's package-visible theme field from outside, for dependency injection.
 */
package pl.welratec.woodstock.toplevel.info.view.alerts;

import pl.welratec.woodstock.model.UiConfig;

public final class AlertsInjector {
	public static void injectTheme(AlertsFragment alertsFragment, UiConfig theme) {
		alertsFragment.theme = theme;
	}
}
