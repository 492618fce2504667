package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Search filter: Whether the resources show people. [value] is the word the stock service takes. */
enum class PeopleFilter(val value: String) : Parcelable {
    EXCLUDED("exclude"),
    INCLUDED("include");

    val id: Int get() = getEnumHashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeopleFilter> = FilterEnumCreator(PeopleFilter::class.java)
    }
}
