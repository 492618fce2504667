package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Search filter: Tool that generated the AI resources. [value] is the word the stock service takes. */
enum class AiToolFilter(val value: String) : Parcelable {
    DALLE("dalle"),
    MIDJOURNEY("midjourney"),
    DIFUSION("stablediffusion");

    val id: Int get() = getEnumHashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiToolFilter> = FilterEnumCreator(AiToolFilter::class.java)
    }
}
