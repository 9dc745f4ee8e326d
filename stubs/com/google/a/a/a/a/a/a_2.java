// Short name of the desugar runtime's ThrowableExtension (stand-in in stubs/): a(Throwable) is its
// printStackTrace.
package com.google.a.a.a.a.a;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public final class a_2 {

    private a_2() {
    }

    // printStackTrace
    public static void a(Throwable throwable) {
        ThrowableExtension.printStackTrace(throwable);
    }
}
