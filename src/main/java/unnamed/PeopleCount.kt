package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Search filter: Number of people shown. [value] is the word the stock service takes. */
enum class PeopleCount(val value: String) : Parcelable {
    ONE("1"),
    TWO("2"),
    THREE("3"),
    FOUR("more_than_three");

    val id: Int get() = getEnumHashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeopleCount> = FilterEnumCreator(PeopleCount::class.java)
    }
}
