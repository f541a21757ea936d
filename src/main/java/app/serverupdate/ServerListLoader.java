/*
 * Rx mapping step that turns a server status into the Observable GetPops returns for that status's
 * pop.
 */
package app.serverupdate;

import app.query.GetPops;
import app.model.ServerStatus;

import rx.Observable;
import rx.functions.Func1;

public class ServerListLoader implements Func1 {
    private GetPops getPops;

    public ServerListLoader(final GetPops getPops) {
        this.getPops = getPops;
    }

    @Override
    public Object call(Object serverStatus) {
        // Casts the raw Func1 argument, so a value that is not a ServerStatus throws
        // ClassCastException.
        return loadPopsFor((ServerStatus) serverStatus);
    }

    public Observable loadPopsFor(final ServerStatus serverStatus) {
        return getPops.execute(serverStatus.getPop());
    }
}
