package app.sync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.AuthenticationService;
import app.auth.StandInAccounts;
import app.settings.ClientConfig;
import app.settings.SettingsStore;

import com.velvivia.consumervpn.domain.model.Credentials;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import navigation.FeatureNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import splashscreen.SplashView;

@RunWith(RobolectricTestRunner.class)
public class SyncManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AuthenticationService auth = StandInAccounts.authenticationService(app);
    private final AppCompatActivity splash = Robolectric.buildActivity(AppCompatActivity.class).create().get();

    @Before
    public void ioOnTestThread() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    /** Resumes the splash screen as SplashActivity does, and returns the screen it opens. */
    private String start() {
        SyncManager presenter = new SyncManager(new SettingsStore(), auth,
                new ClientConfig(PreferenceManager.getDefaultSharedPreferences(app)));
        FeatureNavigator navigator = new FeatureNavigator(splash);
        SplashView view = new SplashView() {
            public void startSync() { presenter.sync(this); }
            public void openMain() { navigator.navigateToMain(); }
            public void openOnboarding() { navigator.navigateToOnboarding(); }
        };
        view.ensurePresenter();
        presenter.start();
        ShadowLooper.idleMainLooper();
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutSessionOpensLogin() {
        assertEquals("com.velvivia.consumervpn.presentation.features.login.LoginActivity", start());
    }

    @Test
    public void withSessionOpensHome() {
        auth.login(new Credentials("alice", "secret")).blockingAwait();
        assertEquals("com.velvivia.consumervpn.presentation.features.home.HomeActivity", start());
    }
}
