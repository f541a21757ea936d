package app.model;

/**
 * One row of the protocol list: a protocol id with its name (openvpn, ikev2, wireguard), cipher,
 * port, transport (udp or tcp), scramble settings, hostname and remote id.
 */
public final class ConnectedProtocol {
    /**
     * Fields left unset keep Java defaults: 0 for id and port, false for scrambleEnabled, and null
     * for every string.
     */
    private int id;
    private String name;
    private String cipher;
    private int port;
    private String protocol;
    private boolean scrambleEnabled;
    private String scrambleWord;
    private String hostname;
    private String remoteId;

    public static Builder builder() {
        return new Builder();
    }

    public int id() {
        return id;
    }

    public String name() {
        return name;
    }

    public String cipher() {
        return cipher;
    }

    public int port() {
        return port;
    }

    public String protocol() {
        return protocol;
    }

    public boolean scrambleEnabled() {
        return scrambleEnabled;
    }

    public String scrambleWord() {
        return scrambleWord;
    }

    public String hostname() {
        return hostname;
    }

    public String remoteId() {
        return remoteId;
    }

    // The names the VPN controller reads the protocol under.
    public int getPort() {
        return port;
    }

    /** The transport, udp or tcp. */
    public String getTransport() {
        return protocol;
    }

    /** The scramble word of a scrambled protocol. */
    public String getObfuscationKey() {
        return scrambleWord;
    }

    public String getHostname() {
        return hostname;
    }

    /**
     * Writes straight into the one instance it was created with. build hands back that same
     * object, so setter calls made on this Builder after build change the object already returned.
     */
    public static final class Builder {
        private final ConnectedProtocol item = new ConnectedProtocol();

        public Builder id(int id) {
            item.id = id;
            return this;
        }

        public Builder name(String name) {
            item.name = name;
            return this;
        }

        public Builder cipher(String cipher) {
            item.cipher = cipher;
            return this;
        }

        public Builder port(int port) {
            item.port = port;
            return this;
        }

        public Builder protocol(String protocol) {
            item.protocol = protocol;
            return this;
        }

        public Builder scrambleEnabled(boolean scrambleEnabled) {
            item.scrambleEnabled = scrambleEnabled;
            return this;
        }

        public Builder scrambleWord(String scrambleWord) {
            item.scrambleWord = scrambleWord;
            return this;
        }

        public Builder hostname(String hostname) {
            item.hostname = hostname;
            return this;
        }

        public Builder remoteId(String remoteId) {
            item.remoteId = remoteId;
            return this;
        }

        public ConnectedProtocol build() {
            return item;
        }
    }
}
