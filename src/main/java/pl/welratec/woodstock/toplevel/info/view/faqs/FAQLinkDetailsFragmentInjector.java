package pl.welratec.woodstock.toplevel.info.view.faqs;

import pl.welratec.woodstock.model.UiConfig;

/**
 * Sets the fragment's uiConfig field; it must run before the fragment reads its colours.
 */
public final class FAQLinkDetailsFragmentInjector {
    /**
     * Writes the lateinit backing field directly; reading uiConfig before this throws.
     */
    public static void injectUiConfig(FAQLinkDetailsFragment fragment, UiConfig uiConfig) {
        fragment.uiConfig = uiConfig;
    }
}
