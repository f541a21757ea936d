/*
 * Lists eight member-injection entry points, one per activity or fragment type, each filling the
 * fields of the instance it is given. The names and parameter types match the eight injection
 * overrides in SubcomponentImpl.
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

public interface SubcomponentInjector {

    /**
     * Each method returns nothing; injection acts on the passed instance in place.
     */
    void injectFragment(LicensesFragment licensesFragment);

    void injectLogin(LoginActivity loginActivity);

    void injectHome(HomeActivity homeActivity);

    void injectContactSupport(ContactSupportActivity contactSupportActivity);

    void injectServers(LocationListFragment locationListFragment);

    void injectSplash(SplashActivity splashActivity);

    void injectAbout(AboutActivity aboutActivity);

    void injectWelcome(GeneralSettingsFragment generalSettingsFragment);
}
