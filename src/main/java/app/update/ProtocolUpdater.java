package app.update;

import app.plan.BatchPlan;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;

public class ProtocolUpdater {
    private final BatchPlan protocolStore;

    public ProtocolUpdater(BatchPlan protocolStore) {
        this.protocolStore = protocolStore;
    }

    /**
     * Gives protocolStore its own LinkedList with each JsonProtocol converted to a ConnectedProtocol,
     * in the same order, rather than the caller's list.
     */
    private static List toConnectedProtocols(List list) {
        List copiedList = new LinkedList();
        for (Object protocol : list) copiedList.add(((JsonProtocol) protocol).toConnectedProtocol());
        return copiedList;
    }

    public Observable updateProtocols(List updatedProtocols) {
        return Observable
                .just(updatedProtocols)
                .map(ProtocolUpdater::toConnectedProtocols)
                .flatMap(protocolStore::schedule);
    }
}
