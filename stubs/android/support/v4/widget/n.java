// Short name of the support library's TextViewCompat (android.support.v4.widget, 28.0.0).
package android.support.v4.widget;

import android.widget.TextView;

public final class n {

    private n() {
    }

    // setAutoSizeTextTypeWithDefaults (1 = uniform)
    public static void b(TextView textView, int autoSizeTextType) {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, autoSizeTextType);
    }
}
