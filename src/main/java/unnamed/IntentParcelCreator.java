/*
 * Rebuilds a PendingIntentState from a parcel by reading a PendingIntent and then an int flag,
 * where any nonzero int means true; the read order must match how the state was written.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        PendingIntent pendingIntent = (PendingIntent) parcel.readParcelable(ParcelableRecord.class.getClassLoader());
        return new PendingIntentState(pendingIntent, parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableRecord[i];
    }
}
