package support;

import android.app.Application;
import android.os.Build;

import app.vpn.repository.ServerListSource;

import com.velvivia.consumervpn.BuildConfig;
import com.velvivia.consumervpn.R;
import com.velvivia.consumervpn.domain.delegate.log.LogDelegate;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * The diagnostics sent to support: the app's version, the system and the device, then the app's
 * logs. When the logs cannot be read, the reason stands in their place.
 */
public final class ApplicationLogs implements LogDelegate {
    private final Application application;
    private final ServerListSource logsGateway;

    public ApplicationLogs(Application application, ServerListSource logsGateway) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(logsGateway, "logsGateway");
        this.application = application;
        this.logsGateway = logsGateway;
    }

    @Override
    public Single<String> getApplicationLogs() {
        String header = this.application.getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME
                + " (" + BuildConfig.VERSION_CODE + "), Android " + Build.VERSION.RELEASE
                + ", " + Build.MANUFACTURER + " " + Build.MODEL;
        Single<Object> logs = this.logsGateway.getRegions();
        return logs.onErrorReturn(error -> "Logs unavailable: " + error)
                .map(text -> header + "\n" + text);
    }
}
