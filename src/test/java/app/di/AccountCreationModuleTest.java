package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ApiGraph;
import app.account.AccountCreationConfiguration;
import app.account.creation.ConnectionRepository;

import com.cyvano.vpn.sdk.features.create.data.failure.ApiCallFailure;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountCreationModuleTest {
    private final ApiGraph sdk = new ApiGraph();

    @After
    public void stopServer() {
        sdk.server.stop();
    }

    /** As VpnComponent builds it; the app's signature check is taken as passed. */
    private ConnectionRepository accountCreation() {
        AccountCreationModule module = new AccountCreationModule();
        // The repository is assembled from three module products: an external gateway (the
        // creation source from sdk.config plus the module's Gson), the signature flag, and device
        // info read from sdk.preferences.
        return module.createCreationGateway(
                module.createExternalGateway(module.createAccountCreationSource(sdk.config), new UserLimitsModule().provideGson()),
                true, module.createDeviceInfo(sdk.preferences));
    }

    @Test
    public void aCreatedAccountCanLogIn() {
        // createAccount's Single is awaited, and only the new account's identifier is kept, to
        // compare with the session after login.
        String identifier = accountCreation().createAccount("carol@example.com", "carol-pass").blockingGet().getIdentifier();

        sdk.login("carol@example.com", "carol-pass");
        assertEquals(identifier, sdk.accountSession.getUid());
    }

    @Test
    public void aBodySignedWithAnotherKeyIsRefused() {
        // Account creation is repointed at the same server's create/ path but with a different
        // key, so the server cannot verify the signed body.
        sdk.config.setAccountCreationConfiguration(new AccountCreationConfiguration(sdk.server.url() + "create/", "another-key"));

        // test() records the failure instead of throwing it, so the first recorded error is the
        // one the repository produced.
        Throwable error = accountCreation().createAccount("dave@example.com", "dave-pass").test().errors().get(0);

        // The error's own text is the assertion message, so a wrong failure type shows what was
        // actually thrown.
        assertTrue(String.valueOf(error), error instanceof ApiCallFailure);
        assertEquals(401, ((ApiCallFailure) error).getCode());
    }
}
