/*
 * Sets the fragment's package-visible theme field, read for its header and info windows.
 */
package pl.welratec.woodstock.deeplevel.entertainmentmap.view;

import pl.welratec.woodstock.model.UiConfig;

public final class FragmentInjector {

  public static void injectTheme(EntertainmentMapFragment fragment, UiConfig theme) {
    fragment.theme = theme;
  }

}
