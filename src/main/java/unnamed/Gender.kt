package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Search filter: Gender of the people shown. [value] is the word the stock service takes. */
enum class Gender(val value: String) : Parcelable {
    MALE("male"),
    FEMALE("female");

    val id: Int get() = getEnumHashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Gender> = FilterEnumCreator(Gender::class.java)
    }
}
