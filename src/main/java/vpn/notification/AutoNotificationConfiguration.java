/*
 * A concrete NotificationConfiguration that can be written to a Parcel and rebuilt from one.
 * writeToParcel writes the id and then the Notification, and CREATOR reads them back in that same
 * order, so the two must change together.
 */
package vpn.notification;

import android.app.Notification;
import android.os.Parcel;
import android.os.Parcelable;

final class AutoNotificationConfiguration extends BaseNotificationConfiguration {
    public static final Parcelable.Creator<AutoNotificationConfiguration> CREATOR = new Parcelable.Creator<AutoNotificationConfiguration>() {

        @Override // android.os.Parcelable.Creator
        public AutoNotificationConfiguration createFromParcel(Parcel parcel) {
            // The Notification is read with its own class's loader so the nested Parcelable can be
            // found. A null result fails in the base constructor with NullPointerException.
            return new AutoNotificationConfiguration(parcel.readInt(), (Notification) parcel.readParcelable(Notification.class.getClassLoader()));
        }

        @Override // android.os.Parcelable.Creator
        public AutoNotificationConfiguration[] newArray(int i) {
            // Returns an array of the requested length with every slot null, as Parcelable.Creator
            // requires.
            return new AutoNotificationConfiguration[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    AutoNotificationConfiguration(int i, Notification notification) {
        super(i, notification);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getNotificationId());
        // The flags argument is passed unchanged to the nested Notification's parcel write.
        parcel.writeParcelable(getNotification(), i);
    }
}
