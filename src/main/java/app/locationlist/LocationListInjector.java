package app.locationlist;

import navigation.FeatureNavigator;

/**
 * Member injection of the Servers tab's navigator; the presenter goes through
 * MvpFragment_MembersInjector.
 */
public final class LocationListInjector {
    private LocationListInjector() {
    }

    public static void injectNavigator(LocationListFragment instance, FeatureNavigator featureNavigator) {
        instance.featureNavigator = featureNavigator;
    }
}
