/*
 * Parcelable pair of an optional id string and an optional type string.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ReferenceImage(
    val id: String? = null,
    val type: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReferenceImage> {
        /**
         * Reads the two strings in the order writeToParcel writes them, id then type; changing
         * either order would swap the two fields.
         */
        override fun createFromParcel(parcel: Parcel): ReferenceImage =
            ReferenceImage(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ReferenceImage?> =
            arrayOfNulls(size)
    }
}
