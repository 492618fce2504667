/*
 * Immutable palette entry that a delegate adapter can show and that can also be sent through a
 * Parcel. Its id is the adapter key, and the whole object is the content that gets compared.
 * Writing and reading the parcel must follow one matching field order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class ColorPaletteView(
    val id: Int,
    val name: String,
    val colors: ArrayList<ColorPaletteColor>,
    val isSelected: Boolean,
    val isPremiumLocked: Boolean,
) : DelegateAdapterItem, Parcelable {

    /**
     * Two entries count as the same adapter item when their Int ids match, even if their names or
     * colors differ.
     */
    override fun id(): Any = id

    override fun content(): Any = this

    override fun accessibilityLabel(): String = "Palette: $name"

    override fun describeContents(): Int = 0

    /**
     * The write order is id, name, color count, each color, then the two flags as 1 or 0.
     * createFromParcel reads them back in this exact order, so a change on one side needs the same
     * change on the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(colors.size)
        colors.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isPremiumLocked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ColorPaletteView> {
        override fun createFromParcel(parcel: Parcel): ColorPaletteView = ColorPaletteView(
            id = parcel.readInt(),
            name = parcel.readString()!!,
            colors = buildList {
                // The count written first says how many colors follow. For example, a count of 3
                // reads three ColorPaletteColor entries before the flags are read.
                repeat(parcel.readInt()) { add(ColorPaletteColor.CREATOR.createFromParcel(parcel)) }
            }.let { ArrayList(it) },
            isSelected = parcel.readInt() != 0,
            isPremiumLocked = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<ColorPaletteView?> = arrayOfNulls(size)
    }
}
