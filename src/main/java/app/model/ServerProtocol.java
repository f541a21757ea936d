/*
 * Records one server's load for one protocol id, written once through Builder; capacity is stored
 * as given, with no range check here.
 */
package app.model;

/**
 * The load (capacity, in percent) of one protocol on one server.
 */
public final class ServerProtocol {
    private String serverName;
    private int protocolId;
    private int capacity;

    public static Builder builder() {
        return new Builder();
    }

    public String serverName() {
        return serverName;
    }

    public int protocolId() {
        return protocolId;
    }

    public int capacity() {
        return capacity;
    }

    /**
     * build returns the same instance the setters wrote, and ints left unset stay 0, so a missing
     * capacity reads as zero load.
     */
    public static final class Builder {
        private final ServerProtocol item = new ServerProtocol();

        public Builder serverName(String serverName) {
            item.serverName = serverName;
            return this;
        }

        public Builder protocolId(int protocolId) {
            item.protocolId = protocolId;
            return this;
        }

        public Builder capacity(int capacity) {
            item.capacity = capacity;
            return this;
        }

        public ServerProtocol build() {
            return item;
        }
    }
}
