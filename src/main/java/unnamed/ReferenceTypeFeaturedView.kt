/*
 * Describes one featured reference type as a delegate-adapter item that can be written to a
 * Parcel. The list identity comes from type alone, while content bundles every field, so a changed
 * label or flag on the same type counts as changed content. writeToParcel and CREATOR must write
 * and read the same six values in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class ReferenceTypeFeaturedView(
    val type: String,
    val iconRes: Int,
    val label: String,
    val disabled: Boolean = false,
    val locked: Boolean = false,
    val disabledMessage: String? = null
) : DelegateAdapterItem, Parcelable {
    override fun id(): Any = "featured_$type"

    override fun content(): Any = ReferenceTypeContent(type, iconRes, label, disabled, locked, disabledMessage)
    override fun accessibilityLabel() = "Reference type: $label"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeInt(iconRes)
        dest.writeString(label)
        dest.writeInt(if (disabled) 1 else 0)
        dest.writeInt(if (locked) 1 else 0)
        dest.writeString(disabledMessage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReferenceTypeFeaturedView> {
        /**
         * Booleans are rebuilt from the 1/0 ints written above. type and label are asserted
         * non-null, and disabledMessage may come back null.
         */
        override fun createFromParcel(source: Parcel): ReferenceTypeFeaturedView = ReferenceTypeFeaturedView(
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readString()
        )
        override fun newArray(size: Int): Array<ReferenceTypeFeaturedView?> = arrayOfNulls(size)
    }

}
