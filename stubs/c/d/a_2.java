package c.d;

import java.io.Closeable;

/** Short name of Kotlin's CloseableKt (kotlin.io.CloseableKt); a(closeable, cause) is closeFinally. */
public final class a_2 {
    private a_2() {
    }

    public static void a(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
