package domain;

/**
 * The ping time measured for a server or pop name (ping_table); 0 when none was measured.
 */
public final class ServerPing {
    private String name;
    private int ping;

    public static Builder builder() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public int getPing() {
        return ping;
    }

    public static final class Builder {
        private final ServerPing item = new ServerPing();

        public Builder name(String name) {
            item.name = name;
            return this;
        }

        public Builder ping(int ping) {
            item.ping = ping;
            return this;
        }

        public ServerPing build() {
            return item;
        }
    }
}
