/*
 * Base screen that, on creation, sets the layout from getLayoutResId as its content view and then
 * binds this activity's annotated views with ButterKnife.
 */
package pl.welratec.woodstock.core;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
    }

    abstract protected int getLayoutResId();
}
