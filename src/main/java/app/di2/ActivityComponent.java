/*
 * Overloads inject by screen type and routes each overload to a member-injection method of
 * SubcomponentInjector, so a screen only calls inject(this). The overload is chosen at compile
 * time from the argument's static type.
 */
package app.di2;

import app.locationlist.LocationListFragment;
import app.presenter.LicensesFragment;
import app.settings.GeneralSettingsFragment;
import com.velvivia.consumervpn.presentation.features.about.AboutActivity;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity;
import com.velvivia.consumervpn.presentation.features.splash.SplashActivity;
import com.velvivia.consumervpn.presentation.features.support.ContactSupportActivity;

/**
 * The per-activity injector as the screens call it: inject(this) for each screen.
 */
public interface ActivityComponent extends SubcomponentInjector {

    /**
     * The target method names do not follow the screen names; each target accepts its screen's
     * type, since the forwarding call compiles.
     */
    default void inject(LicensesFragment licensesFragment) {
        injectFragment(licensesFragment);
    }

    default void inject(LoginActivity loginActivity) {
        injectLogin(loginActivity);
    }

    default void inject(HomeActivity homeActivity) {
        injectHome(homeActivity);
    }

    default void inject(ContactSupportActivity contactSupportActivity) {
        injectContactSupport(contactSupportActivity);
    }

    default void inject(LocationListFragment locationListFragment) {
        injectServers(locationListFragment);
    }

    default void inject(SplashActivity splashActivity) {
        injectSplash(splashActivity);
    }

    default void inject(AboutActivity aboutActivity) {
        injectAbout(aboutActivity);
    }

    /**
     * GeneralSettingsFragment is routed to injectWelcome; a renamed or retyped
     * SubcomponentInjector method has to be followed here, as each default only forwards.
     */
    default void inject(GeneralSettingsFragment generalSettingsFragment) {
        injectWelcome(generalSettingsFragment);
    }
}
