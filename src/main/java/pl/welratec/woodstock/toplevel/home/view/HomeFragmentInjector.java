/*
 * Writes the injected theme and section settings straight into HomeFragment's package-visible
 * fields, one static setter per field.
 */
package pl.welratec.woodstock.toplevel.home.view;

import pl.welratec.woodstock.model.SectionsConfig;
import pl.welratec.woodstock.model.UiConfig;

public final class HomeFragmentInjector {
  public static void injectSettings(HomeFragment target, SectionsConfig value) {
    target.settings = value;
  }

  public static void injectTheme(HomeFragment target, UiConfig value) {
    target.theme = value;
  }
}
