package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Search filter: Ethnicity of the people shown. [value] is the word the stock service takes. */
enum class Ethnicity(val value: String) : Parcelable {
    BLACK("black"),
    EAST_ASIAN("east-asian"),
    SOUTH_ASIAN("south-asian"),
    HISPANIC("hispanic"),
    INDIAN("indian"),
    MIDDLE_EASTERN("middle-eastern"),
    MULTIRACIAL("multiracial"),
    WHITE("white");

    val id: Int get() = getEnumHashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ethnicity> = FilterEnumCreator(Ethnicity::class.java)
    }
}
