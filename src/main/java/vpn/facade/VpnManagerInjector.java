/*
 * Static setters assign each collaborator directly into the matching package-private field of
 * VpnManager, with one method per field. They must be in VpnManager's package because those fields
 * are not public. Each call overwrites any earlier value, and a null argument simply leaves the
 * field null.
 */
package vpn.facade;

import app.account.creation.ConnectionRepository;
import app.auth.AuthRepository;
import app.config.SdkConfig;
import app.device.DeviceInfo;
import app.geo.GeoServerList;
import app.model.AccountSession;
import app.model.GeoInfo;
import app.query.GetPops;
import app.query.GetProtocols;
import app.query.GetServers;
import app.update.UpdateActions;

import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo;

import purchase.PurchaseContract;

import storage.migration.AuthSource;

import vpn.control.VpnController;

/**
 * Sets VpnManager's parts, as VpnComponent builds them.
 */
public final class VpnManagerInjector {
    /**
     * Private so the class cannot be instantiated; it only groups the static setters.
     */
    private VpnManagerInjector() {
    }

    public static void injectAuthRepository(VpnManager instance, AuthRepository authRepository) {
        instance.authRepository = authRepository;
    }

    /**
     * The controller behind connect, disconnect, state, statistics and connection info.
     */
    public static void injectVpnController(VpnManager instance, VpnController vpnController) {
        instance.vpnController = vpnController;
    }

    /**
     * Must be set before VpnManager's constructor passes its component call, because the
     * constructor starts seeding from it right after.
     */
    public static void injectUpdateActions(VpnManager instance, UpdateActions updateActions) {
        instance.updateActions = updateActions;
    }

    public static void injectGetPops(VpnManager instance, GetPops getPops) {
        instance.getPops = getPops;
    }

    public static void injectGetServers(VpnManager instance, GetServers getServers) {
        instance.getServers = getServers;
    }

    public static void injectGetProtocols(VpnManager instance, GetProtocols getProtocols) {
        instance.getProtocols = getProtocols;
    }

    public static void injectGeoServerList(VpnManager instance, GeoServerList geoServerList) {
        instance.geoServerList = geoServerList;
    }

    /**
     * Read by refreshToken and getSessionState each time they run, so replacing it changes which
     * stored tokens they see.
     */
    public static void injectAuthSource(VpnManager instance, AuthSource authSource) {
        instance.authSource = authSource;
    }

    public static void injectAccountSession(VpnManager instance, AccountSession accountSession) {
        instance.accountSession = accountSession;
    }

    public static void injectFetchIpGeo(VpnManager instance, FetchIpGeo fetchIpGeo) {
        instance.fetchIpGeo = fetchIpGeo;
    }

    /**
     * getIpGeo reads the fields of this object after every emission, so it must be the same
     * instance that the geo lookup writes to.
     */
    public static void injectGeoInfo(VpnManager instance, GeoInfo geoInfo) {
        instance.geoInfo = geoInfo;
    }

    public static void injectDeviceInfo(VpnManager instance, DeviceInfo deviceInfo) {
        instance.deviceInfo = deviceInfo;
    }

    public static void injectPurchaseContract(VpnManager instance, PurchaseContract purchaseContract) {
        instance.purchaseContract = purchaseContract;
    }

    public static void injectConnectionRepository(VpnManager instance, ConnectionRepository connectionRepository) {
        instance.connectionRepository = connectionRepository;
    }

    /**
     * Read at connect time, when the connection config is built.
     */
    public static void injectSdkConfig(VpnManager instance, SdkConfig sdkConfig) {
        instance.sdkConfig = sdkConfig;
    }
}
