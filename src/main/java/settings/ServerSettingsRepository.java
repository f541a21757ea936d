/*
 * Contract for server and connection settings: observing the connection request, listing and
 * selecting servers, disconnecting, reconnecting and updating general connection settings, each as
 * an RxJava Single or Completable.
 */
package settings;

import com.velvivia.consumervpn.domain.model.ServerLocation;
import com.velvivia.consumervpn.domain.model.Settings;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ServerSettingsRepository {
    Single<Settings.ConnectionRequest> observeSettings();

    Completable selectServer(ServerLocation serverLocation);

    Single getServerList();

    Completable disconnect();

    Completable reconnect();

    Completable updateGeneralConnection(Settings.GeneralConnection generalConnection);
}
