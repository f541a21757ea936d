package app.fetch;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether the user has turned the app's notifications off (true when they are off), the answer
 * notifications.PermissionStateProvider maps to its Disabled state.
 */
public final class NotificationPermissionFetcher implements Fetcher {
    private final Context context;

    public NotificationPermissionFetcher(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public Single fetch() {
        return Single.fromCallable(() -> !NotificationManagerCompat.from(this.context).areNotificationsEnabled());
    }
}
