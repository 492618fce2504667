package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Search filter: Orientation of the images. [value] is the word the stock service takes. */
enum class Orientation(val value: String) : Parcelable {
    HORIZONTAL("horizontal"),
    PANORAMIC("panoramic"),
    VERTICAL("vertical"),
    SQUARE("square");

    val id: Int get() = getEnumHashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Orientation> = FilterEnumCreator(Orientation::class.java)
    }
}
