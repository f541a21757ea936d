/*
 * Callback for disconnects that carry a reason, and for connections that are lost.
 */
package app.network3;

public interface DisconnectListener {

    public enum DisconnectReason {

        UserRequest,
        DifferentNetwork
        
    }

    void onDisconnect(DisconnectReason reason);

    void onConnectionLost();

}
