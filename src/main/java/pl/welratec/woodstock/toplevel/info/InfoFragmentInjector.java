/*
 * Writes the UI and section configs straight into an InfoFragment's package-private fields.
 * InfoFragment reads both fields while it sets up its header and pager.
 */
package pl.welratec.woodstock.toplevel.info;

import pl.welratec.woodstock.model.SectionsConfig;
import pl.welratec.woodstock.model.UiConfig;

public final class InfoFragmentInjector {
  public static void setSectionsConfig(InfoFragment target, SectionsConfig sectionsConfig) {
    target.sectionsConfig = sectionsConfig;
  }

  public static void setUiConfig(InfoFragment target, UiConfig uiConfig) {
    target.uiConfig = uiConfig;
  }
}
