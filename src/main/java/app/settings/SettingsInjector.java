/*
 * Dagger members-injection helper that assigns the given FeatureNavigator to a
 * GeneralSettingsFragment's featureNavigator field.
 */
package app.settings;

import dagger.MembersInjector;

import navigation.FeatureNavigator;

public abstract class SettingsInjector implements MembersInjector {
    public static void injectField(GeneralSettingsFragment generalSettingsFragment, FeatureNavigator featureNavigator) {
        generalSettingsFragment.featureNavigator = featureNavigator;
    }
}
