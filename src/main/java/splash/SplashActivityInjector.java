/*
 * Puts the navigator straight into the activity's featureNavigator field, the way a Dagger members
 * injector fills an injected field.
 */
package splash;

import com.velvivia.consumervpn.presentation.features.splash.SplashActivity;

import dagger.MembersInjector;

import navigation.FeatureNavigator;

public abstract class SplashActivityInjector implements MembersInjector<SplashActivity> {

    public static void injectNavigator(SplashActivity instance, FeatureNavigator featureNavigator) {
        instance.featureNavigator = featureNavigator;
    }
}
