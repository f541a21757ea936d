package startup;

import android.content.Context;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts, for the application's context, the libraries that start from a context before the
 * dependency graph is built: WorkManager, which the graph's session and refresh work run on.
 * A component the startup provider already started is not started again.
 */
public final class ContextInitializer {

    private ContextInitializer() {
    }

    public static void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppInitializer.getInstance(context).initializeComponent(WorkManagerInitializer.class);
    }
}
