/*
 * Makes an IntValueBase parcelable by writing intValue as one int and rebuilding the object from
 * that int through the CREATOR companion.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class IntValueParcelable(value: Int) : IntValueBase(value), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(intValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IntValueParcelable> {
        override fun createFromParcel(parcel: Parcel) =
            IntValueParcelable(parcel.readInt())

        override fun newArray(size: Int) =
            arrayOfNulls<IntValueParcelable>(size)
    }
}
