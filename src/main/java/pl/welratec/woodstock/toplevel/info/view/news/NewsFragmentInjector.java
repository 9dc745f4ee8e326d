/*
 * Assigns the given UiConfig to a news list fragment's package-visible theme field.
 */
package pl.welratec.woodstock.toplevel.info.view.news;

import pl.welratec.woodstock.model.UiConfig;

public final class NewsFragmentInjector {
	public static void injectTheme(NewsFragment fragment, UiConfig theme) {
		fragment.theme = theme;
	}
}
