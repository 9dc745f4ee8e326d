/*
 * Butter Knife binder for BottomLogoWebViewActivity. The constructor finds the required web_view
 * inside the source view, casts it to WebView and stores it in the activity's field. unbind clears
 * that field once, and a second call throws IllegalStateException.
 */
package pl.welratec.woodstock.toplevel.navigation.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.welratec.brave.R;

public class BottomLogoWebViewActivity_ViewBinding implements Unbinder {

    private BottomLogoWebViewActivity target;

    public BottomLogoWebViewActivity_ViewBinding(BottomLogoWebViewActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        BottomLogoWebViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webView = null;

    }
}
