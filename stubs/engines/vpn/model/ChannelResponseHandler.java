package vpn.model;

/**
 * Stand-in for the reply handle of ics-openvpn's management channel requests; the engine that
 * would send them is not available here.
 */
public interface ChannelResponseHandler {
}
