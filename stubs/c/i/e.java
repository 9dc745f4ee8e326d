package c.i;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * Short name of Kotlin's StringsKt (kotlin.text.StringsKt). The members are the $default forms,
 * whose mask bits say which trailing arguments take their default values.
 */
public final class e {
    private e() {
    }

    /** contains$default(text, other, ignoreCase, mask, unused): mask bit 2 means ignoreCase = false. */
    public static boolean a(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object unused) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** replace$default(text, oldValue, newValue, ignoreCase, mask, unused): bit 4 means ignoreCase = false. */
    public static String a(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object unused) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** split$default(text, delimiters, ignoreCase, limit, mask, unused): bit 2 ignoreCase, bit 4 limit. */
    public static List<String> b(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object unused) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }
}
