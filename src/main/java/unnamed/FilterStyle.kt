package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Search filter: Drawing style of the vectors. [value] is the word the stock service takes. */
enum class FilterStyle(val value: String) : Parcelable {
    Watercolor("watercolor"),
    FlatDesign("flat"),
    Realistic("realistic"),
    Cartoon("cartoon"),
    FlatGeometric("geometric"),
    Isometric("isometric"),
    ThreeD("3d"),
    HandDrawn("hand-drawn");

    val id: Int get() = getEnumHashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterStyle> = FilterEnumCreator(FilterStyle::class.java)
    }
}
