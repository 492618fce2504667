package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Search filter: Colour type of the icons. [value] is the word the stock service takes. */
enum class ColorFilter3(val value: String) : Parcelable {
    BLACK("black"),
    MULTICOLOR("multicolor"),
    GRADIENT("gradient");

    val id: Int get() = getEnumHashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorFilter3> = FilterEnumCreator(ColorFilter3::class.java)
    }
}
