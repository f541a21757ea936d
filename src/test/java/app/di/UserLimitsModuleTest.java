package app.di;

import static org.junit.Assert.assertEquals;

import app.ApiGraph;

import com.cyvano.vpn.sdk.tier.domain.model.BandwidthTier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import purchase.PurchaseContract;

@RunWith(RobolectricTestRunner.class)
public class UserLimitsModuleTest {
    private final ApiGraph sdk = new ApiGraph();

    @After
    public void stopServer() {
        sdk.server.stop();
    }

    @Test
    public void theCurrentTierIsTheAccountsPlan() {
        sdk.login("alice@example.com", "alice-pass");
        UserLimitsModule module = new UserLimitsModule();
        // The gateway takes the data source, the module's Gson, sdk.authInfo and sdk.config, and
        // the use case wraps that gateway.
        PurchaseContract limits = module.provideUserLimitsUseCase(module.provideUserLimitsGateway(
                module.provideUserLimitsDataSource(sdk.config), module.provideGson(), sdk.authInfo, sdk.config));

        // The cast relies on the current tier being a BandwidthTier; any other type fails here
        // with ClassCastException.
        BandwidthTier tier = (BandwidthTier) limits.getCurrentTier().blockingGet();

        assertEquals("Basic", tier.getName());
        assertEquals(10.0, tier.getBandwidthMax().getValue(), 0.0);
        assertEquals(2.5, tier.getBandwidthUsed().getValue(), 0.0);
        // The refill time is compared as epoch milliseconds from getTime().
        assertEquals(4070908800000L, tier.getRefillAt().getTime());
    }
}
