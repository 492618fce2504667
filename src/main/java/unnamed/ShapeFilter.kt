package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Search filter: Shape style of the icons. [value] is the word the stock service takes. */
enum class ShapeFilter(val value: String) : Parcelable {
    HAND_DRAWN("hand-drawn"),
    LINEAL_COLOR("lineal-color"),
    FILL("fill"),
    OUTLINE("outline");

    val id: Int get() = getEnumHashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShapeFilter> = FilterEnumCreator(ShapeFilter::class.java)
    }
}
