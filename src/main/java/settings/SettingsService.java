package settings;

import app.credentials.LocalCredentialStore;
import app.credentials.SecureCredentialStore;
import app.location.EmptyServerLocation;
import app.vpn.repository.ProtocolConnector;

import com.velvivia.consumervpn.domain.model.ServerLocation;
import com.velvivia.consumervpn.domain.model.Settings;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The user's connection settings: the requested location (the fastest until one is chosen) and
 * the general options (OpenVPN over UDP on 1194 until changed), with the ports the server list
 * offers for the chosen transport.
 */
public final class SettingsService implements ServerSettingsRepository {
    private final LocalCredentialStore connectionRequestStore;
    private final SecureCredentialStore generalConnectionStore;
    private final ProtocolConnector portsGateway;

    public SettingsService(LocalCredentialStore connectionRequestStore, SecureCredentialStore generalConnectionStore,
                           ProtocolConnector portsGateway) {
        this.connectionRequestStore = connectionRequestStore;
        this.generalConnectionStore = generalConnectionStore;
        this.portsGateway = portsGateway;
    }

    /** The requested location. */
    @Override
    public Single<Settings.ConnectionRequest> observeSettings() {
        return connectionRequestStore.getConnectionRequest()
                .defaultIfEmpty(new Settings.ConnectionRequest(new EmptyServerLocation()))
                .toSingle();
    }

    /** Keeps this location as the requested one. */
    @Override
    public Completable selectServer(ServerLocation serverLocation) {
        return connectionRequestStore.saveConnectionRequest(new Settings.ConnectionRequest(serverLocation));
    }

    /** The general options, with the ports of their transport. */
    @Override
    public Single getServerList() {
        return generalConnectionStore.getGeneralConnection()
                .defaultIfEmpty(new Settings.GeneralConnection(false, false, null, null, null, null, null, 127, null))
                .toSingle()
                .flatMap(general -> portsGateway.connectWith(general.getProtocol(), false)
                        .map(ports -> new Settings.GeneralConnection(general.getAutoReconnect(), general.getLanAccess(),
                                general.getVpnProtocol(), general.getProtocol(), general.getPort(), (List) ports,
                                general.getStartupConnectOption()))
                        .defaultIfEmpty(general)
                        .toSingle());
    }

    /** Before a connection on start: the fastest location when the startup option asks for it. */
    @Override
    public Completable disconnect() {
        return getServerList().flatMapCompletable(general -> ((Settings.GeneralConnection) general).getStartupConnectOption()
                == Settings.GeneralConnection.StartupConnectOption.FASTEST_SERVER
                ? selectServer(new EmptyServerLocation())
                : Completable.complete());
    }

    /** Requests the fastest location. */
    @Override
    public Completable reconnect() {
        return selectServer(new EmptyServerLocation());
    }

    @Override
    public Completable updateGeneralConnection(Settings.GeneralConnection generalConnection) {
        return generalConnectionStore.saveGeneralConnection(generalConnection);
    }
}
