/*
 * Describes one server by name, pop and address, plus two independent flags, maintenance and
 * exists, and a scheduled maintenance time. Many getters are aliases. getName and getServerName
 * read one field, as do the three address getters, the three maintenance getters and the three
 * scheduled getters. Builder's ipAddress, inMaintenance, scheduledMaintenance and available
 * forward to the plain setters.
 */
package app.model;

/**
 * One server and its state: the pop it belongs to, its address, whether it is in maintenance, when
 * maintenance is scheduled (epoch seconds, 0 for none) and whether it exists (is enabled).
 */
public final class ServerStatus {
    private String name;
    private String pop;
    private String ip;
    /**
     * maintenance and exists are separate fields, so a server can report isEnabled true and
     * isBlocked true at the same time.
     */
    private boolean maintenance;
    private long scheduled;
    /**
     * Defaults to false, so a server built without calling exists or available reads as not
     * enabled.
     */
    private boolean exists;

    public static Builder builder() {
        return new Builder();
    }

    public String serverName() {
        return name;
    }

    public String pop() {
        return pop;
    }

    public String getName() {
        return name;
    }

    public String getServerName() {
        return name;
    }

    public String getPop() {
        return pop;
    }

    public String getIp() {
        return ip;
    }

    public String getIpAddress() {
        return ip;
    }

    /** The address a connection goes to. */
    public String getHost() {
        return ip;
    }

    public boolean isMaintenance() {
        return maintenance;
    }

    public boolean isInMaintenance() {
        return maintenance;
    }

    /** A server in maintenance is blocked. */
    public boolean isBlocked() {
        return maintenance;
    }

    /**
     * All three scheduled getters return the same epoch-seconds value; 0 is both the field's
     * default and the no-schedule value, so leaving it unset reads as nothing scheduled.
     */
    public long getScheduled() {
        return scheduled;
    }

    public long getScheduledTime() {
        return scheduled;
    }

    public long getScheduledMaintenance() {
        return scheduled;
    }

    public boolean exists() {
        return exists;
    }

    /** A server that exists is enabled. */
    public boolean isEnabled() {
        return exists;
    }

    /**
     * As with the other model builders, build returns the instance it filled rather than a copy.
     */
    public static final class Builder {
        private final ServerStatus server = new ServerStatus();

        public Builder name(String name) {
            server.name = name;
            return this;
        }

        public Builder pop(String pop) {
            server.pop = pop;
            return this;
        }

        public Builder ip(String ip) {
            server.ip = ip;
            return this;
        }

        public Builder ipAddress(String ip) {
            return ip(ip);
        }

        public Builder maintenance(boolean maintenance) {
            server.maintenance = maintenance;
            return this;
        }

        public Builder inMaintenance(boolean maintenance) {
            return maintenance(maintenance);
        }

        public Builder scheduled(long scheduled) {
            server.scheduled = scheduled;
            return this;
        }

        public Builder scheduledMaintenance(long scheduled) {
            return scheduled(scheduled);
        }

        public Builder exists(boolean exists) {
            server.exists = exists;
            return this;
        }

        public Builder available(boolean available) {
            return exists(available);
        }

        public ServerStatus build() {
            return server;
        }
    }
}
