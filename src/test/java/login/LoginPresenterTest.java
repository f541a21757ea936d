package login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.StandInAccounts;
import app.settings.SettingsStore;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import navigation.FeatureNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    private final AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).create().get();
    private final List<String> shown = new ArrayList<>();
    private final LoginPresenter presenter = new LoginPresenter(new SettingsStore(),
            StandInAccounts.authenticationService(RuntimeEnvironment.getApplication()));

    @Before
    public void attach() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        FeatureNavigator navigator = new FeatureNavigator(screen);
        // Records what the screen is told; closing it goes on as LoginActivity.closeScreen does.
        presenter.attachView((LoginView) Proxy.newProxyInstance(LoginView.class.getClassLoader(),
                new Class<?>[]{LoginView.class}, (proxy, method, args) -> {
                    shown.add(method.getName());
                    if (method.getName().equals("closeScreen")) {
                        navigator.onLoginClosed();
                    }
                    return null;
                }));
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    private String lastShown(String password, String username) {
        presenter.onLoginClick(password, username);
        ShadowLooper.idleMainLooper();
        return shown.get(shown.size() - 1);
    }

    @Test
    public void goodCredentialsOpenHome() {
        assertEquals("closeScreen", lastShown("secret", "alice"));
        assertEquals("com.velvivia.consumervpn.presentation.features.home.HomeActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyUsername() {
        assertEquals("showEmptyUsernameError", lastShown("secret", " "));
    }

    @Test
    public void emptyPassword() {
        assertEquals("showEmptyPasswordError", lastShown("", "alice"));
    }

    @Test
    public void wrongPassword() {
        assertEquals("showLoginFailure", lastShown("wrong", "alice"));
    }
}
