/*
 * Binds one activity for its injector: createActivityContext returns the activity passed to the
 * constructor.
 */
package app.di3;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import navigation.FeatureNavigator;

/**
 * Per-activity bindings: the activity itself and the navigator over it.
 */
public final class ActivityModule {
    private final AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public final AppCompatActivity createActivityContext() {
        return this.activity;
    }

    /**
     * Builds a new FeatureNavigator on every call, over the activity it is passed rather than the
     * stored one.
     */
    public final FeatureNavigator createFeatureNavigator(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new FeatureNavigator(activity);
    }
}
