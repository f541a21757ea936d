package app.di3;

import androidx.appcompat.app.AppCompatActivity;

import app.di.runtime.Preconditions;

import navigation.FeatureNavigator;

/**
 * Supplies a new FeatureNavigator over the given activity on each call.
 */
public final class FeatureNavigatorFactory {

    private FeatureNavigatorFactory() {
    }

    public static FeatureNavigator create(ActivityModule module, AppCompatActivity activity) {
        return (FeatureNavigator) Preconditions.checkProvidesNotNull(module.createFeatureNavigator(activity));
    }
}
