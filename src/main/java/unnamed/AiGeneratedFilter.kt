package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Search filter: Whether AI-generated resources are hidden or the only ones shown. [value] is the word the stock service takes. */
enum class AiGeneratedFilter(val value: String) : Parcelable {
    EXCLUDED("excluded"),
    INCLUDED("only");

    val id: Int get() = getEnumHashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiGeneratedFilter> = FilterEnumCreator(AiGeneratedFilter::class.java)
    }
}
