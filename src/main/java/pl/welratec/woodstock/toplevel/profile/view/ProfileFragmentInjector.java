/*
 * Assigns the given UiConfig to the fragment's uiConfig field, which setupHeader reads.
 */
package pl.welratec.woodstock.toplevel.profile.view;

import pl.welratec.woodstock.model.UiConfig;

public final class ProfileFragmentInjector {
  public static void injectUiConfig(ProfileFragment receiver, UiConfig uiConfig) {
    receiver.uiConfig = uiConfig;
  }
}
