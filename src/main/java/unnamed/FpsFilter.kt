package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Search filter: Frame rate of the videos. [value] is the word the stock service takes. */
enum class FpsFilter(val value: String) : Parcelable {
    FPS_24("24"),
    FPS_25("25"),
    FPS_30("30"),
    FPS_60("60");

    val id: Int get() = getEnumHashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FpsFilter> = FilterEnumCreator(FpsFilter::class.java)
    }
}
