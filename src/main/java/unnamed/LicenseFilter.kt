package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Search filter: Licence of the resources searched. [value] is the word the stock service takes. */
enum class LicenseFilter(val value: String) : Parcelable {
    FREE("free"),
    PREMIUM("premium");

    val id: Int get() = getEnumHashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LicenseFilter> = FilterEnumCreator(LicenseFilter::class.java)
    }
}
