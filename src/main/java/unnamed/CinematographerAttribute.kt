package unnamed

import android.os.Parcel
import android.os.Parcelable

/** One chosen cinematographer option (camera, lens, lighting, ...): its value, label and preview. */
data class CinematographerAttribute(
    val value: String,
    val label: String,
    val previewUrl: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(label)
        dest.writeString(previewUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CinematographerAttribute> = object : Parcelable.Creator<CinematographerAttribute> {
            override fun createFromParcel(parcel: Parcel): CinematographerAttribute =
                CinematographerAttribute(parcel.readString()!!, parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int): Array<CinematographerAttribute?> = arrayOfNulls(size)
        }
    }
}
