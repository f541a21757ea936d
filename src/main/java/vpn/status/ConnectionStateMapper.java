/*
 * Translates a connection state name into a VpnState carrying a numeric level and a status code
 * from ConnectionStatusCodes, using one switch whose branches set both values before a single
 * builder call.
 */
package vpn.status;

import vpn.state.VpnState;

import app.vpn.resources.ConnectionStatusCodes;

/**
 * Maps connection state strings to status objects.
 */
public abstract class ConnectionStateMapper {
    /**
     * Converts a connection state name to a status with a level and a status code.
     */
    public static VpnState toConnectionStatus(final String state) {
        int level;
        int connectionStatusCode;
        // Matching is exact and case-sensitive, and a null state throws NullPointerException when
        // the switch evaluates it; any unmatched name, such as a lowercase connected, takes the
        // default branch.
        switch (state) {
            case "RECONNECTING":
                // Levels used here are -1, 0, 1, 2 and 3; level 1 covers every in-progress step
                // such as WAIT, RESOLVE, AUTH and ASSIGN_IP.
                level = 1;
                connectionStatusCode = ConnectionStatusCodes.status_reconnecting;
                break;
            case "CONNECTED":
                level = 2;
                connectionStatusCode = ConnectionStatusCodes.status_connected;
                break;
            case "WAIT":
                level = 1;
                connectionStatusCode = ConnectionStatusCodes.status_wait;
                break;
            case "RESOLVE":
                level = 1;
                connectionStatusCode = ConnectionStatusCodes.status_resolve;
                break;
            case "TCP_CONNECT":
                level = 1;
                connectionStatusCode = ConnectionStatusCodes.status_tcp_connect;
                break;
            case "AUTH":
                level = 1;
                connectionStatusCode = ConnectionStatusCodes.status_auth;
                break;
            case "GET_CONFIG":
                level = 1;
                connectionStatusCode = ConnectionStatusCodes.status_get_config;
                break;
            case "ASSIGN_IP":
                level = 1;
                connectionStatusCode = ConnectionStatusCodes.status_assign_ip;
                break;
            case "AUTH_FAILED":
                level = 3;
                connectionStatusCode = ConnectionStatusCodes.status_auth_failed;
                break;
            case "NONETWORK":
                level = -1;
                connectionStatusCode = ConnectionStatusCodes.status_no_network;
                break;
            case "NOPROCESS":
                level = -1;
                connectionStatusCode = ConnectionStatusCodes.status_no_process;
                break;
            case "DISCONNECTED":
                level = 0;
                connectionStatusCode = ConnectionStatusCodes.status_disconnected;
                break;
            // USERPAUSE and SCREENOFF share level 2 with CONNECTED but keep their own codes, so
            // callers comparing levels alone cannot tell them apart.
            case "USERPAUSE":
                level = 2;
                connectionStatusCode = ConnectionStatusCodes.status_user_pause;
                break;
            case "SCREENOFF":
                level = 2;
                connectionStatusCode = ConnectionStatusCodes.status_screen_off;
                break;
            // Unrecognized names get level -1, the same as NONETWORK and NOPROCESS, but with
            // status_default as the code.
            default:
                level = -1;
                connectionStatusCode = ConnectionStatusCodes.status_default;
                break;
        }
        // Worked example: AUTH_FAILED sets level 3 and status_auth_failed, and the builder
        // receives them through setState and setCode.
        return VpnState.newBuilder()
                .setState(level)
                .setCode(connectionStatusCode)
                .build();
    }
}
