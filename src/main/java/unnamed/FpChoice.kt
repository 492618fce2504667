/*
 * Parcelable holder for a single enable flag.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class FpChoice(val enable: Boolean = false)  : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 or 0. createFromParcel reads any nonzero int as true, so the flag survives a
        // round trip.
        parcel.writeInt(if (enable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FpChoice> {
        override fun createFromParcel(parcel: Parcel): FpChoice {
            return FpChoice(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FpChoice?> {
            return arrayOfNulls(size)
        }
    }
}
