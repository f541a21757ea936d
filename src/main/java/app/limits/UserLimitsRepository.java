/*
 * Holds what a limits lookup needs: a UserLimitsDataSource, the limits endpoint string, an
 * AuthInfo and a GsonStore. The constructor passes each argument with its name to k_2.f before
 * storing anything.
 */
package app.limits;

import app.gson.GsonStore;

import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource;
import com.google.gson.Gson;

import jd.k_2;

import v4.AuthInfo;

import y6.ExternalPurchaseGateway;

public class UserLimitsRepository implements ExternalPurchaseGateway {
    private final GsonStore limitsParser;
    private final String limitsEndpoint;
    private final AuthInfo authInfo;
    private final UserLimitsDataSource userLimitsDataSource;

    public UserLimitsRepository(UserLimitsDataSource purchaseApi, String limitsEndpoint, AuthInfo authInfo, Gson gson) {
        k_2.f(purchaseApi, "purchaseApi");
        k_2.f(limitsEndpoint, "limitsEndpoint");
        k_2.f(authInfo, "authInfo");
        k_2.f(gson, "gson");
        this.userLimitsDataSource = purchaseApi;
        this.limitsEndpoint = limitsEndpoint;
        this.authInfo = authInfo;
        // The Gson itself is not kept; only the GsonStore wrapping it is stored.
        this.limitsParser = new GsonStore(gson);
    }
}
