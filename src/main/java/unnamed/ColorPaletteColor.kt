package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * One colour of a palette: its hex string and its weight (the share of the palette it takes).
 */
data class ColorPaletteColor(
    val color: String,
    val weight: Float,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(color)
        dest.writeFloat(weight)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorPaletteColor> =
            object : Parcelable.Creator<ColorPaletteColor> {
                override fun createFromParcel(parcel: Parcel): ColorPaletteColor =
                    ColorPaletteColor(parcel.readString()!!, parcel.readFloat())

                override fun newArray(size: Int): Array<ColorPaletteColor?> = arrayOfNulls(size)
            }
    }
}
