/*
 * A Parcelable pair of an optional id and type, written and read by hand.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class SeedImage(
    val id: String? = null,
    val type: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SeedImage> {
        /**
         * Reads id then type, the order writeToParcel writes them; changing one order alone would
         * swap the fields.
         */
        override fun createFromParcel(parcel: Parcel): SeedImage = SeedImage(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<SeedImage?> = arrayOfNulls(size)
    }
}
