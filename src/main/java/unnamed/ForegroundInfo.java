/*
 * Immutable value that pairs a notification id, a foreground service type and a notification. Two
 * instances are equal when all three match, with the notification compared by its own equals.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo {
    public final int mForegroundServiceType;
    public final int mNotificationId;
    public final Notification mNotification;

    public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        mNotificationId = notificationId;
        mNotification = notification;
        mForegroundServiceType = foregroundServiceType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ForegroundInfo that = (ForegroundInfo) o;

        if (mNotificationId != that.mNotificationId) return false;
        if (mForegroundServiceType != that.mForegroundServiceType) return false;
        return mNotification.equals(that.mNotification);
    }

    @Override
    public final int hashCode() {
        // Fields are combined in the same order equals checks them: id 1 and type 2 give 31*1+2 =
        // 33, then 33*31 = 1023 plus the notification's hash. A null notification makes hashCode,
        // and equals called on that instance, throw NullPointerException.
        int result = mNotificationId;
        result = 31 * result + mForegroundServiceType;
        result = 31 * result + mNotification.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ForegroundInfo{"
                + "mNotificationId=" + mNotificationId
                + ", mForegroundServiceType=" + mForegroundServiceType
                + ", mNotification=" + mNotification
                + '}';
    }
}
