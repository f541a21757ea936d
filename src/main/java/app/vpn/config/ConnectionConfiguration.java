/*
 * Bundles four required values for a VPN connection: the VPN settings, a notification
 * configuration, login credentials and a second notification configuration used when the VPN is
 * revoked. The constructor rejects null for each one and stores it in a final field, so an
 * instance never changes and each getter hands back the stored reference. equals, hashCode and
 * toString all cover the same four fields in the same order, which lets instances serve as value
 * keys in hash-based collections.
 */
package app.vpn.config;

import com.cyvano.vpn.http.api.model.auth.LoginCredentials;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import vpn.notification.NotificationConfiguration;

public final class ConnectionConfiguration {
    @NotNull
    private final VpnConfiguration vpnConfiguration;

    @NotNull
    private final NotificationConfiguration notificationConfiguration;

    @NotNull
    private final LoginCredentials loginCredentials;

    @NotNull
    private final NotificationConfiguration vpnRevokedNotification;


    /**
     * The second and fourth parameters have the same type, so passing them in swapped order still
     * compiles and only shows up at run time.
     */
    public ConnectionConfiguration(@NotNull VpnConfiguration vpnConfiguration, @NotNull NotificationConfiguration notificationConfiguration, @NotNull LoginCredentials loginCredentials, @NotNull NotificationConfiguration vpnRevokedNotification) {
        // Each check throws at once, naming the parameter, if the argument is null, and it does so
        // before any field is assigned.
        Intrinsics.checkNotNullParameter(vpnConfiguration, "vpnConfiguration");
        Intrinsics.checkNotNullParameter(notificationConfiguration, "notificationConfiguration");
        Intrinsics.checkNotNullParameter(loginCredentials, "loginCredentials");
        Intrinsics.checkNotNullParameter(vpnRevokedNotification, "vpnRevokedNotification");
        this.vpnConfiguration = vpnConfiguration;
        this.notificationConfiguration = notificationConfiguration;
        this.loginCredentials = loginCredentials;
        this.vpnRevokedNotification = vpnRevokedNotification;
    }

    @NotNull
    public final LoginCredentials getLoginCredentials() {
        return this.loginCredentials;
    }

    @NotNull
    public final NotificationConfiguration getNotificationConfiguration() {
        return this.notificationConfiguration;
    }

    @NotNull
    public final VpnConfiguration getVpnConfiguration() {
        return this.vpnConfiguration;
    }

    @NotNull
    public final NotificationConfiguration getVpnRevokedNotification() {
        return this.vpnRevokedNotification;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof ConnectionConfiguration)) return false;

        ConnectionConfiguration that = (ConnectionConfiguration) o;

        // Fields are compared with a null-safe equals in declaration order, and the method returns
        // false at the first mismatch.
        if (!Intrinsics.areEqual(this.vpnConfiguration, that.vpnConfiguration))
            return false;
        if (!Intrinsics.areEqual(this.notificationConfiguration, that.notificationConfiguration))
            return false;
        if (!Intrinsics.areEqual(this.loginCredentials, that.loginCredentials))
            return false;
        return Intrinsics.areEqual(this.vpnRevokedNotification, that.vpnRevokedNotification);
    }

    @Override
    public int hashCode() {
        // No null checks are needed here because the constructor refused null. Each step
        // multiplies the running total by 31 and adds the next field's hash, and int overflow
        // wraps silently.
        int result = this.vpnConfiguration.hashCode();
        result = 31 * result + notificationConfiguration.hashCode();
        result = 31 * result + loginCredentials.hashCode();
        result = 31 * result + vpnRevokedNotification.hashCode();
        return result;
    }

    @Override
    public @NotNull String toString() {
        return "ConnectionConfiguration(vpnConfiguration=" + this.vpnConfiguration + ", notificationConfiguration=" + this.notificationConfiguration + ", loginCredentials=" + this.loginCredentials + ", vpnRevokedNotification=" + this.vpnRevokedNotification + ")";
    }


}
