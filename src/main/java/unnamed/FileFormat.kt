package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Search filter: File type of the vectors. [value] is the word the stock service takes. */
enum class FileFormat(val value: String) : Parcelable {
    AI("ai"),
    EPS("eps"),
    JPG("jpg"),
    SVG("svg");

    val id: Int get() = getEnumHashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileFormat> = FilterEnumCreator(FileFormat::class.java)
    }
}
