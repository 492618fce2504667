package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Search filter: Age of the people shown. [value] is the word the stock service takes. */
enum class AgeRange(val value: String) : Parcelable {
    INFANT("infant"),
    CHILD("child"),
    TEEN("teen"),
    YOUNG_ADULT("young-adult"),
    ADULT("adult"),
    SENIOR("senior"),
    ELDER("elder");

    val id: Int get() = getEnumHashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgeRange> = FilterEnumCreator(AgeRange::class.java)
    }
}
