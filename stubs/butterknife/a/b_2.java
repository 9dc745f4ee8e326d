// Short name of ButterKnife's Utils (butterknife.internal.Utils, 8.8.1), called by the
// _ViewBinding classes.
package butterknife.a;

import android.view.View;
import butterknife.internal.Utils;

public final class b_2 {

    private b_2() {
    }

    // findRequiredView
    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    // findRequiredViewAsType
    public static <T> T a(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    // castView
    public static <T> T b(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    // arrayOf
    @SafeVarargs
    public static <T> T[] a(T... views) {
        return Utils.arrayOf(views);
    }
}
