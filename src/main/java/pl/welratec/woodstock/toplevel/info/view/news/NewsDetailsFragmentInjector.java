/*
 * Assigns the given UiConfig to a news detail fragment's package-visible theme field.
 */
package pl.welratec.woodstock.toplevel.info.view.news;

import pl.welratec.woodstock.model.UiConfig;

public final class NewsDetailsFragmentInjector {
	public static void injectTheme(NewsDetailsFragment fragment, UiConfig theme) {
		fragment.theme = theme;
	}
}
