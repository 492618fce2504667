package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Search filter: Licence filter of the icon search. [value] is the word the stock service takes. */
enum class FileTypeFilter(val value: String) : Parcelable {
    FreeSvg("free_svg");

    val id: Int get() = getEnumHashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileTypeFilter> = FilterEnumCreator(FileTypeFilter::class.java)
    }
}
