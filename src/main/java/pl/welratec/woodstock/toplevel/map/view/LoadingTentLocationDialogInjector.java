/*
 * Hands a UiConfig theme to a LoadingTentLocationDialog by writing it straight into the dialog's
 * field.
 */
package pl.welratec.woodstock.toplevel.map.view;

import pl.welratec.woodstock.model.UiConfig;

public final class LoadingTentLocationDialogInjector {

    public static void injectDependency(LoadingTentLocationDialog dialog, UiConfig theme) {
        dialog.theme = theme;
    }
}
