package app.update;

import app.plan.BatchPlan;

import java.util.LinkedList;
import java.util.List;

import xe.e_2;

public class ProtocolUpdater {
    private final BatchPlan protocolStore;

    public ProtocolUpdater(BatchPlan protocolStore) {
        this.protocolStore = protocolStore;
    }

    /**
     * Gives protocolStore its own LinkedList with the same elements in the same order, rather than
     * the caller's list.
     */
    private static List copyList(List list) {
        List copiedList = new LinkedList();
        copiedList.addAll(list);
        return copiedList;
    }

    public e_2 updateProtocols(List updatedProtocols) {
        return e_2
                .y(updatedProtocols)
                .B(ProtocolUpdater::copyList)
                .s(protocolStore::schedule);
    }
}
