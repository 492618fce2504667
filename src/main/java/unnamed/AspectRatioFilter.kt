package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Search filter: Aspect ratio of the videos. [value] is the word the stock service takes. */
enum class AspectRatioFilter(val value: String) : Parcelable {
    RATIO_16_9("16:9"),
    RATIO_9_16("9:16");

    val id: Int get() = getEnumHashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AspectRatioFilter> = FilterEnumCreator(AspectRatioFilter::class.java)
    }
}
