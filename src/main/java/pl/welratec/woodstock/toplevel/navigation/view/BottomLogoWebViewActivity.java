/*
 * Activity that reads the string extra "URL" from the intent that launched it and loads that
 * address into the WebView bound from the bottom_logo_activity layout.
 */
package pl.welratec.woodstock.toplevel.navigation.view;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import pl.welratec.brave.R;
import pl.welratec.woodstock.core.BaseActivity;

/**
 * Shows the page given in the "URL" intent extra in a WebView.
 */
public class BottomLogoWebViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutResId() {
        return R.layout.bottom_logo_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getExtras().getString("URL");
        webView.loadUrl(url);
    }
}
