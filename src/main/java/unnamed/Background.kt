/*
 * Holds a background's type, url and preview strings as a Parcelable. writeToParcel writes the
 * three strings in a fixed order, the Parcel constructor reads them back in that same order, and
 * CREATOR rebuilds instances from a Parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class Background(val type: String, val url: String, val preview: String) : Parcelable {
    /**
     * Throws a NullPointerException if any of the three strings read back is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeString(preview)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Background> {
        override fun createFromParcel(parcel: Parcel): Background {
            return Background(parcel)
        }

        override fun newArray(size: Int): Array<Background?> {
            return arrayOfNulls(size)
        }
    }
}
