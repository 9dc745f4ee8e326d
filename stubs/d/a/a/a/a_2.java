package d.a.a.a;

import android.content.Context;
import net.danlew.android.joda.JodaTimeAndroid;

/** Short name of android.joda's JodaTimeAndroid (net.danlew.android.joda.JodaTimeAndroid). */
public final class a_2 {
    private a_2() {
    }

    /** init(context) */
    public static void a(Context context) {
        JodaTimeAndroid.init(context);
    }
}
