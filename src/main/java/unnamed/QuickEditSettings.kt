/*
 * Parcelable holder for the quick-edit flag. The flag travels through a Parcel as one int, 1 or 0,
 * and any non-zero value reads back as true.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class QuickEditSettings(val enabled: Boolean) : Parcelable {
    override fun toString() = "QuickEdit(enable=$enabled)"
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
    }
    override fun describeContents() = 0
    /**
     * The no-argument constructor creates a disabled setting.
     */
    constructor() : this(false)

    companion object CREATOR : Parcelable.Creator<QuickEditSettings> {
        override fun createFromParcel(parcel: Parcel): QuickEditSettings {
            return QuickEditSettings(parcel.readInt() != 0)
        }
        override fun newArray(size: Int): Array<QuickEditSettings?> {
            return arrayOfNulls(size)
        }
    }
}
