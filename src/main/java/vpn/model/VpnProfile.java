package vpn.model;

import java.io.Serializable;

public class VpnProfile implements Serializable, Cloneable {

    public enum ProxyType {NONE, HTTP, SOCKS5, ORBOT}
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

    /**
     * super.clone copies fields one by one; all are primitives, strings or the enum, so copies
     * share nothing mutable.
     */
    @Override
    public VpnProfile clone() throws CloneNotSupportedException {
        return (VpnProfile) super.clone();
    }

    public String proxyPassword = null;

}
