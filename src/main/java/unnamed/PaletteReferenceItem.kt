/*
 * Palette entry for a delegate adapter that can also travel through a Parcel. The adapter identity
 * is itemId, while content is the item itself, so content checks use the structural equals below.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: id, palette id,
 * label, color count, then each color. A change to one side must be mirrored on the other.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class PaletteReferenceItem(
    val itemId: String,
    val paletteId: Int,
    val label: String,
    val colors: ArrayList<ColorPaletteColor>,
) : DelegateAdapterItem, Parcelable {

    override fun id(): Any = itemId

    override fun content(): Any = this

    override fun accessibilityLabel(): String = "Palette: $label"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeInt(paletteId)
        parcel.writeString(label)
        // The size is written first, then each color without a presence marker
        parcel.writeInt(colors.size)
        for (color in colors) {
            // Each color writes its own fields, which ColorPaletteColor.CREATOR reads back.
            color.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaletteReferenceItem) return false
        return itemId == other.itemId &&
                paletteId == other.paletteId &&
                label == other.label &&
                colors == other.colors
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + paletteId
        result = 31 * result + label.hashCode()
        return 31 * result + colors.hashCode()
    }

    override fun toString(): String =
        "PaletteReferenceView(id=$itemId, paletteId=$paletteId, label=$label, colors=$colors)"

    companion object CREATOR : Parcelable.Creator<PaletteReferenceItem> {
        override fun createFromParcel(parcel: Parcel): PaletteReferenceItem {
            val itemId = parcel.readString()
            val paletteId = parcel.readInt()
            val label = parcel.readString()
            // The count tells how many colors follow, so reading stops exactly where the colors
            // end. For example, a count of 3 reads three colors.
            val size = parcel.readInt()
            // Pre-sized to the count; a count of 0 yields an empty list.
            val colors = ArrayList<ColorPaletteColor>(size)
            repeat(size) {
                colors.add(ColorPaletteColor.CREATOR.createFromParcel(parcel))
            }
            // A null id or label read from the Parcel throws here through !!.
            return PaletteReferenceItem(itemId!!, paletteId, label!!, colors)
        }

        override fun newArray(size: Int) = arrayOfNulls<PaletteReferenceItem>(size)
    }
}
