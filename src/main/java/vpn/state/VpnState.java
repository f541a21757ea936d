/*
 * Immutable pair of a connection state level and the string resource code describing it, built
 * through a mutable Builder. Values never set on the builder stay 0.
 */
package vpn.state;

/**
 * A connection state level (see IVpnStateListener) with the string resource that describes it.
 */
public final class VpnState {
    private final int state;
    private final int code;

    private VpnState(int state, int code) {
        this.state = state;
        this.code = code;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getState() {
        return state;
    }

    public int getCode() {
        return code;
    }

    public static final class Builder {
        private int state;
        private int code;

        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        /**
         * Copies the builder's current values, so later setter calls on the builder do not change
         * instances already built.
         */
        public VpnState build() {
            return new VpnState(state, code);
        }
    }
}
