package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Search filter: Dominant colour of the resources. [value] is the word the stock service takes. */
enum class ColorFilter(val value: String) : Parcelable {
    BLUE("blue"),
    BLACK("black"),
    GREEN("green"),
    GREY("gray"),
    ORANGE("orange"),
    PINK("pink"),
    PURPLE("purple"),
    LIGHT_BLUE("cyan"),
    RED("red"),
    WHITE("white"),
    YELLOW("yellow");

    val id: Int get() = getEnumHashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorFilter> = FilterEnumCreator(ColorFilter::class.java)
    }
}
