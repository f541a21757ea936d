package app.serverupdate;

import app.query.GetPops;
import app.model.ServerStatus;

import rx.Observable;
import rx.functions.Func1;

public class ServerListLoader implements Func1 {
    private GetPops serverRepository;

    public ServerListLoader(final GetPops serverRepository) {
        this.serverRepository = serverRepository;
    }

    @Override
    public Object call(Object serverStatus) {
        return loadServersFor((ServerStatus) serverStatus);
    }

    /**
     * Looks up the status's pop through GetPops. A non-ServerStatus argument makes call throw on
     * its cast.
     */
    public Observable loadServersFor(final ServerStatus serverStatus) {
        return serverRepository.execute(serverStatus.getPop());
    }
}
