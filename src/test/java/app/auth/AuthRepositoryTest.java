/*
 * Robolectric tests that run AuthRepository against a new local API server in each test and check
 * what login, refresh and logout store and how failures surface. Logout serves as a probe: getting
 * InvalidAuthTokenThrowable from it shows that a token no longer opens a session. The server's
 * accessTtl is changed during a test so that it issues tokens that are already expired.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.ApiGraph;

import com.cyvano.vpn.http.api.error.LogoutErrorFunction;

import errors.LoginErrorFunction;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class AuthRepositoryTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own server and
     * graph.
     */
    private final ApiGraph sdk = new ApiGraph();

    @After
    public void stopServer() {
        // Stops each test's server so that servers do not pile up across tests.
        sdk.server.stop();
    }

    @Test
    public void loginStoresTheSessionAndTheAccount() {
        sdk.login("alice@example.com", "alice-pass");

        assertNotNull(sdk.authInfo.getAccessToken());
        assertNotNull(sdk.authInfo.getRefreshToken());
        // The expiry is in epoch seconds, so it is compared with the current time divided by 1000.
        assertTrue(sdk.authInfo.getAccessExpireEpoch() > System.currentTimeMillis() / 1000L);
        // The stored username and password are the VPN credentials from the server's response, not
        // the ones used to log in.
        assertEquals("vpn-alice", sdk.authInfo.getUsername());
        assertEquals("vpn-alice-secret", sdk.authInfo.getPassword());
        assertEquals("alice@example.com", sdk.accountSession.getEmail());
        assertEquals(1, sdk.accountSession.getAccountStatus());
        assertEquals(2, sdk.accountSession.getAccountType());
        assertEquals(4102444800L, sdk.accountSession.getSubEndEpoch());
        assertEquals("u-1001", sdk.accountSession.getUid());
    }

    @Test
    public void aWrongPasswordIsRefusedAndNothingIsStored() {
        Throwable error = ApiGraph.error(sdk.authRepository().login("alice@example.com", "wrong"));

        assertTrue(String.valueOf(error), error instanceof LoginErrorFunction.InvalidAuthArgumentsThrowable);
        // A refused login must leave the access token unset, not partly written.
        assertNull(sdk.authInfo.getAccessToken());
    }

    @Test
    public void withTheServerDownLoginFailsWithANetworkError() {
        // Stopping the server first makes the connection fail, and ApiGraph.error unwraps the
        // resulting IOException.
        sdk.server.stop();

        assertTrue(ApiGraph.error(sdk.authRepository().login("alice@example.com", "alice-pass")) instanceof IOException);
    }

    @Test
    public void refreshReplacesTheTokens() {
        sdk.login("alice@example.com", "alice-pass");
        String access = sdk.authInfo.getAccessToken();

        sdk.authRepository().refreshSession(sdk.authInfo.getRefreshToken(), access).toBlocking().single();

        // The stored username is checked too, so a refresh that changes the token but drops the
        // VPN credentials would fail here.
        assertNotEquals(access, sdk.authInfo.getAccessToken());
        assertEquals("vpn-alice", sdk.authInfo.getUsername());
        // The old access token no longer opens a session.
        assertTrue(ApiGraph.error(sdk.authRepository().logout(access)) instanceof LogoutErrorFunction.InvalidAuthTokenThrowable);
    }

    @Test
    public void theRequestLogShowsNeitherThePasswordNorTheToken() {
        StringBuilder log = new StringBuilder();
        // Captures every Timber message, including the HTTP request log, into one buffer.
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                log.append(message).append('\n');
            }
        };
        Timber.plant(tree);
        sdk.login("alice@example.com", "alice-pass");
        String access = sdk.authInfo.getAccessToken();
        assertNull(ApiGraph.error(sdk.authRepository().logout(access)));
        // Removed before the assertions run, so later tests do not log into this buffer.
        Timber.uproot(tree);

        // Proves the requests were logged at all, so the two absence checks below are meaningful.
        assertTrue(log.toString(), log.toString().contains("OkHttp Request"));
        assertFalse(log.toString(), log.toString().contains("alice-pass"));
        assertFalse(log.toString(), log.toString().contains(access));
    }

    @Test
    public void logoutEndsTheSession() {
        sdk.login("alice@example.com", "alice-pass");
        String access = sdk.authInfo.getAccessToken();

        assertNull(ApiGraph.error(sdk.authRepository().logout(access)));

        // Logging out a second time with the same token must be refused.
        assertTrue(ApiGraph.error(sdk.authRepository().logout(access)) instanceof LogoutErrorFunction.InvalidAuthTokenThrowable);
    }

    @Test
    public void anExpiredAccessTokenIsRefusedUntilItIsRefreshed() {
        // A negative lifetime makes the server issue access tokens that have already expired.
        sdk.server.accessTtl = -1;
        sdk.login("alice@example.com", "alice-pass");

        Throwable error = ApiGraph.error(sdk.authRepository().logout(sdk.authInfo.getAccessToken()));
        assertTrue(String.valueOf(error), error instanceof LogoutErrorFunction.InvalidAuthTokenThrowable);

        // Restored before refreshing so the new access token is valid long enough for the logout
        // below.
        sdk.server.accessTtl = 3600;
        sdk.authRepository().refreshSession(sdk.authInfo.getRefreshToken(), sdk.authInfo.getAccessToken()).toBlocking().single();
        assertNull(ApiGraph.error(sdk.authRepository().logout(sdk.authInfo.getAccessToken())));
    }
}
