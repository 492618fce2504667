package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Which media a gallery or picker shows, and the kind of a creation's media. */
enum class GalleryType : Parcelable {
    Photo, Video, All, PhotoAndVideo;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalleryType> = object : Parcelable.Creator<GalleryType> {
            override fun createFromParcel(parcel: Parcel): GalleryType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<GalleryType?> = arrayOfNulls(size)
        }
    }
}
