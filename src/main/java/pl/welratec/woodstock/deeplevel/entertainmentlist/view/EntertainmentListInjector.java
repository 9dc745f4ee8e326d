package pl.welratec.woodstock.deeplevel.entertainmentlist.view;

import pl.welratec.woodstock.model.UiConfig;

/**
 * Injects data to EntertainmentList
 */
public final class EntertainmentListInjector {

  /**
   * Inject the theme into EntertainmentList
   * @param entertainmentList target view
   * @param theme UI configuration
   */
  public static void injectTheme(EntertainmentList entertainmentList, UiConfig theme) {
    // Sets the package-private theme field, which onViewCreated reads when applying the theme.
    entertainmentList.theme = theme;
  }
}
