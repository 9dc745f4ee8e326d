// Short name of the support library's AppCompatImageView (android.support.v7.widget, 28.0.0).
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class r extends AppCompatImageView {

    public r(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
