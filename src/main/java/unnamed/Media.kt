/*
 * Parcelable holder of four media strings. writeToParcel and CREATOR must keep the same field
 * order (type, url, uuid, createdAt), or values land in the wrong properties.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class Media (
    val type: String,
    val url: String,
    val uuid: String,
    val createdAt: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(type)
            writeString(url)
            writeString(uuid)
            writeString(createdAt)
        }
    }

    companion object CREATOR : Parcelable.Creator<Media> {
        /**
         * The !! turns any null read back into an exception instead of a Media with a null field.
         */
        override fun createFromParcel(parcel: Parcel): Media = Media(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
    }
}
