package com.cyvano.vpn.module.common.api.configuration.notification;

import android.app.Notification;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * AutoValue implements this abstract class and its builder. Both properties are required, so
 * build() fails if either was never set.
 */
@AutoValue
public abstract class NotificationConfiguration implements INotificationConfiguration, Parcelable {

    @NonNull
    public static Builder builder() {
       return new $AutoValue_NotificationConfiguration.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * @param notificationId id of the notification to show.
         */
        public abstract Builder notificationId(int notificationId);

        /**
         * The Notification constructed for the implementation of what to show in the drawer.
         */
        public abstract Builder notification(@NonNull Notification notification);

        /**
         * Throws IllegalStateException when notificationId or notification was not set, even
         * though notificationId is a primitive.
         */
        public abstract NotificationConfiguration build();
    }
}
