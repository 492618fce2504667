package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Search filter: Order of the search results. [value] is the word the stock service takes. */
enum class SortOrder(val value: String) : Parcelable {
    Relevant("relevance"),
    Recent("recent");

    val id: Int get() = getEnumHashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortOrder> = FilterEnumCreator(SortOrder::class.java)
    }
}
