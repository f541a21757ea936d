/*
 * Serializable, cloneable VPN connection profile made of public settings fields with default
 * values. A random UUID is assigned when the object is created, and clone keeps it, so a copy
 * reports the same identity as its source. Java deserialization restores the saved uuid instead of
 * drawing a new one, because no VpnProfile constructor runs in that case.
 */
package vpn.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.UUID;

public class VpnProfile implements Serializable, Cloneable {

    public enum ProxyType {NONE, HTTP, SOCKS5, ORBOT}
    private UUID uuid = UUID.randomUUID();
    public String name;
    public int version;
    public boolean allowLan;
    public boolean hasAllowedApps;
    public HashSet<String> allowedApps = new HashSet<>();
    public ArrayList<String> routes = new ArrayList<>();
    public String remoteHost = "openvpn.example.com";
    public String remotePort = "1194";

    public boolean useUdp = true;
    public String authUser = "";
    public boolean useProxy = false;
    public boolean useCompression = true;
    public int mtu=0;
    public boolean persistTun;


    public ProxyType proxyType = ProxyType.NONE;
    public String proxyHost = "proxy.example.com";
    public String proxyPort = "8080";
    public String proxyUsername = null;

    public VpnProfile(String name) {
        this.name = name;
    }

    public UUID getUuid() {
        return uuid;
    }

    /**
     * super.clone copies fields one by one; the app and route lists are copied, so copies
     * share nothing mutable.
     */
    @Override
    public VpnProfile clone() throws CloneNotSupportedException {
        // super.clone copies every field, including uuid and both proxy credentials.
        VpnProfile copy = (VpnProfile) super.clone();
        copy.allowedApps = new HashSet<>(allowedApps);
        copy.routes = new ArrayList<>(routes);
        return copy;
    }

    public String proxyPassword = null;

}
