package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Search filter: Resolution of the videos. [value] is the word the stock service takes. */
enum class ResolutionFilter(val value: String) : Parcelable {
    R720("720"),
    R1080("1080"),
    R4K("4k");

    val id: Int get() = getEnumHashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResolutionFilter> = FilterEnumCreator(ResolutionFilter::class.java)
    }
}
