package pl.welratec.woodstock.toplevel.info.view.faqs;

import pl.welratec.woodstock.model.UiConfig;

/**
 * Sets the fragment's uiConfig field; it must run before the fragment reads its colours.
 */
public final class FAQFragmentInjector {
    /**
     * Assigns the package-private field directly, so this class must share the fragment's package.
     */
    public static void injectUiConfig(FAQFragment fragment, UiConfig uiConfig) {
        fragment.uiConfig = uiConfig;
    }
}
