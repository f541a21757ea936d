/*
 * A Dagger members-injection helper. injectReporter writes the given FeatureNavigator straight
 * into the target's featureNavigator field.
 */
package app.presenter;

import dagger.MembersInjector;

import navigation.FeatureNavigator;

public abstract class PresenterMembersInjector implements MembersInjector {
    public static void injectReporter(ReporterTarget instance, FeatureNavigator featureNavigator) {
        instance.featureNavigator = featureNavigator;
    }
}
