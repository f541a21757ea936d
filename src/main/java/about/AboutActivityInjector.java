/*
 * Sets the navigator field of an AboutActivity from outside the class, so the injector graph can
 * fill it after the activity exists.
 */
package about;

import com.velvivia.consumervpn.presentation.features.about.AboutActivity;

import navigation.FeatureNavigator;

public final class AboutActivityInjector {
    private AboutActivityInjector() {
    }

    public static void injectNavigator(AboutActivity instance, FeatureNavigator featureNavigator) {
        instance.featureNavigator = featureNavigator;
    }
}
