package pl.welratec.woodstock.initialconfig;

import android.os.Bundle;

import pl.welratec.brave.R;
import pl.welratec.woodstock.core.base.LayoutActivity;
import pl.welratec.woodstock.core.util.Navigator;
import pl.welratec.woodstock.main.view.MainActivity;

public class InitialConfigActivity extends LayoutActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.initial_config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This screen only forwards to MainActivity on creation and shows nothing of its own.
        super.onCreate(savedInstanceState);
        Navigator.navigateTo(this, MainActivity.class);
    }
}
