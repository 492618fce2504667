package unnamed

import android.os.Parcel
import android.os.Parcelable

/** One media file of a creation (its kind, address, id and creation date). */
data class CreationMedia(
    val type: String,
    val url: String,
    val uuid: String,
    val createdAt: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeString(uuid)
        parcel.writeString(createdAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreationMedia> = object : Parcelable.Creator<CreationMedia> {
            override fun createFromParcel(parcel: Parcel): CreationMedia =
                CreationMedia(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<CreationMedia?> = arrayOfNulls(size)
        }
    }
}
