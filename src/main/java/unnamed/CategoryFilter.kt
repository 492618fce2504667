package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Search filter: Kind of video. [value] is the word the stock service takes. */
enum class CategoryFilter(val value: String) : Parcelable {
    FOOTAGE("footage"),
    MOTION_GRAPHICS("motion_graphics");

    val id: Int get() = getEnumHashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryFilter> = FilterEnumCreator(CategoryFilter::class.java)
    }
}
