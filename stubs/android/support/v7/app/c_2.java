// Short name of the support library's AppCompatActivity (android.support.v7.app, 28.0.0).
package android.support.v7.app;

import android.support.v4.app.n;

public class c_2 extends AppCompatActivity {

    // getSupportFragmentManager
    public n f() {
        return new n(getSupportFragmentManager());
    }
}
