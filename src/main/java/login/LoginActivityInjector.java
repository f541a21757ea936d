/*
 * Static setter a Dagger members injector uses to put a FeatureNavigator into LoginActivity's
 * featureNavigator field.
 */
package login;

import com.velvivia.consumervpn.presentation.features.login.LoginActivity;

import dagger.MembersInjector;

import navigation.FeatureNavigator;

public abstract class LoginActivityInjector implements MembersInjector<LoginActivity> {

    public static void injectNavigator(LoginActivity instance, FeatureNavigator featureNavigator) {
        instance.featureNavigator = featureNavigator;
    }
}
