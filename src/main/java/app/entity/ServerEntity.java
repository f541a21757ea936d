/*
 * Holds one server's status, ping and capacity, which are filled in through its Builder. Several
 * getters are aliases that read the same field.
 */
package app.entity;

import app.model.ServerStatus;

import domain.ServerPing;

/**
 * A server's status joined with its ping and its capacity, the average load of its protocols in
 * percent.
 */
public final class ServerEntity {
    private ServerStatus serverStatus;
    private ServerPing ping;
    /**
     * Left unset, it stays 0; getCapacity and getLoad both return it.
     */
    private int capacity;

    public static Builder builder() {
        return new Builder();
    }

    public ServerStatus getStatus() {
        return serverStatus;
    }

    public ServerStatus getServer() {
        return serverStatus;
    }

    public ServerStatus toServerStatus() {
        return serverStatus;
    }

    public ServerPing getPing() {
        return ping;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getLoad() {
        return capacity;
    }

    public static final class Builder {
        /**
         * The builder fills one instance and build() returns that same object, so a setter called
         * after build() still changes the entity already handed out.
         */
        private final ServerEntity item = new ServerEntity();

        public Builder serverStatus(ServerStatus serverStatus) {
            item.serverStatus = serverStatus;
            return this;
        }

        public Builder ping(ServerPing ping) {
            item.ping = ping;
            return this;
        }

        public Builder capacity(int capacity) {
            item.capacity = capacity;
            return this;
        }

        public ServerEntity build() {
            return item;
        }
    }
}
