/*
 * Kotlin Function1 with a shared INSTANCE that maps a Settings.GeneralConnection to true unless
 * its startup connect option is NONE, after rejecting a null argument. scheduleAutoConnect() in
 * MainPresenterImpl maps the settings item through it, and a false result ends that run without
 * disconnecting.
 */
package vpn.autoconnect;

import com.velvivia.consumervpn.domain.model.Settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GeneralConnectionFilter extends Lambda implements Function1 {
    public static final GeneralConnectionFilter INSTANCE = new GeneralConnectionFilter();

    GeneralConnectionFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return this.isStartupConnectEnabled((Settings.GeneralConnection) o);
    }

    public final Boolean isStartupConnectEnabled(Settings.GeneralConnection it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getStartupConnectOption() != Settings.GeneralConnection.StartupConnectOption.NONE;
    }
}
