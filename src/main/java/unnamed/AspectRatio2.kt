/*
 * Holds one aspect ratio as an Android Parcelable value: an id, a name, a ratio string, a pixel
 * width and height, and a default flag. writeToParcel writes the fields in the order id, name,
 * ratio, width, height, flag. AspectRatioCreator reads them back in that same order, so a change
 * to one side must be matched on the other.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class AspectRatio2 (val id: Int, val width: Int, val isDefault: Boolean, val name: String, val height: Int, val ratio: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(name)
        writeString(ratio)
        writeInt(width)
        writeInt(height)
        // The boolean is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        writeInt(if (isDefault) 1 else 0)
    }

    /**
     * Mixes all six properties with the multiplier 31, so objects equal under the generated equals
     * also get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + ratio.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + isDefault.hashCode()
        return result
    }

    override fun toString(): String =
        "AspectRatio(id=$id, name=$name, ratio=$ratio, width=$width, height=$height, isDefault=$isDefault)"

    class AspectRatioCreator : Parcelable.Creator<AspectRatio2> {
        override fun createFromParcel(parcel: Parcel): AspectRatio2 = AspectRatio2(
            id = parcel.readInt(),
            name = parcel.readString()!!,
            ratio = parcel.readString()!!,
            width = parcel.readInt(),
            height = parcel.readInt(),
            isDefault = parcel.readInt() != 0 )

        override fun newArray(size: Int): Array<AspectRatio2?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AspectRatio2> = AspectRatioCreator()
    }
}
