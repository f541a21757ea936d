/*
 * Abstract value type for a username and password. Instances are built through the fluent Builder
 * that builder() returns, which is backed by AutoValue_VpnCredentialsAuthentication.Builder.
 */
package com.cyvano.vpn.module.common.api.auth;

public abstract class VpnCredentialsAuthentication implements ICredentialsAuthentication {

    public static Builder builder() {
        return new AutoValue_VpnCredentialsAuthentication.Builder();
    }

    public abstract static class Builder {

        public abstract Builder username(String username);

        public abstract Builder password(String password);

        public abstract VpnCredentialsAuthentication build();
    }

}
