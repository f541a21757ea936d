/*
 * Provides diagnostics hooks that do nothing. isEnabled always returns false, both lookups always
 * return null, traceRunnable returns the same Runnable unchanged, and consume ignores its
 * argument.
 */
package util.diagnostics;

import kotlin.jvm.internal.Intrinsics;

public final class NoopDiagnostics {
    public static final NoopDiagnostics INSTANCE = new NoopDiagnostics();

    private NoopDiagnostics() {
    }

    public static void consume(Object value) {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static void logThrowable(Object tag, Throwable th) {
        // Even though nothing is logged, a null throwable still fails Kotlin's parameter check.
        Intrinsics.checkNotNullParameter(th, "th");
    }

    public static Object lookupValue(String key) {
        return null;
    }

    public static Object resolveValue(Object key, String nextKey) {
        return null;
    }

    public static Runnable traceRunnable(Runnable r, String label) {
        return r;
    }
}
