package app.entity;

import app.model.PointOfPresence;

import domain.ServerPing;

/**
 * A point of presence joined with its ping and the number of usable servers it holds.
 */
public final class PopJoin {
    private PointOfPresence pop;
    private ServerPing ping;
    private int serverCount;

    public static Builder builder() {
        return new Builder();
    }

    public PointOfPresence pop() {
        return pop;
    }

    public PointOfPresence getPop() {
        return pop;
    }

    public PointOfPresence getPointOfPresence() {
        return pop;
    }

    /** The place a connection to one of its servers goes to (VpnController). */
    public PointOfPresence getConfig() {
        return pop;
    }

    public ServerPing getPing() {
        return ping;
    }

    public int getServerCount() {
        return serverCount;
    }

    public static final class Builder {
        private final PopJoin item = new PopJoin();

        public Builder pop(PointOfPresence pop) {
            item.pop = pop;
            return this;
        }

        public Builder ping(ServerPing ping) {
            item.ping = ping;
            return this;
        }

        public Builder serverCount(int serverCount) {
            item.serverCount = serverCount;
            return this;
        }

        public PopJoin build() {
            return item;
        }
    }
}
