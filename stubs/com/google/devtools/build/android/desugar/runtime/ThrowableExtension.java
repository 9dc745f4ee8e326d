// Stand-in for the desugar runtime's ThrowableExtension (com.google.devtools.build.android.desugar
// .runtime, not served): on the JVM the Throwable methods exist, so it hands on to them.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
