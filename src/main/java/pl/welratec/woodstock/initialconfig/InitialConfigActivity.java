package pl.welratec.woodstock.initialconfig;

import android.os.Bundle;

import pl.welratec.brave.R;
import pl.welratec.woodstock.core.BaseActivity;
import pl.welratec.woodstock.core.util.Navigator;
import pl.welratec.woodstock.toplevel.navigation.view.TopLevelActivity;

public class InitialConfigActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.initial_config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This screen only forwards to TopLevelActivity on creation and shows nothing of its own.
        super.onCreate(savedInstanceState);
        Navigator.navigateTo(this, TopLevelActivity.class);
    }
}
