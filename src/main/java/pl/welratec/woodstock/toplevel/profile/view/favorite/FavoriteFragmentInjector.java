/*
 * Assigns the given UiConfig to the fragment's theme field, which applyTheme and setupList read.
 */
package pl.welratec.woodstock.toplevel.profile.view.favorite;

import pl.welratec.woodstock.model.UiConfig;

public final class FavoriteFragmentInjector {
  public static void injectTheme(FavoriteEntertainmentsFragment receiver, UiConfig theme) {
    receiver.theme = theme;
  }
}
