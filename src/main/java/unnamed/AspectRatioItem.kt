/*
 * Carries one aspect-ratio option for a delegate adapter list and lets it pass through a Parcel.
 * id() gives the adapter its key, and content() wraps every other field in Content, whose equals
 * and hashCode leave the id out. writeToParcel and CREATOR.createFromParcel must handle the seven
 * fields in the same order and types.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class AspectRatioItem(
    val id: Int,
    val name: String,
    val ratio: String,
    val width: Int,
    val height: Int,
    val icon: Int,
    val isSelected: Boolean
) : DelegateAdapterItem, Parcelable {

    override fun id() = id

    /**
     * A new Content is built on each call, so comparisons rely on its equals rather than on
     * identity.
     */
    override fun content() = Content(width, height, isSelected, name, icon, ratio)

    override fun toString() =
        "GeneratorAspectRatioView(id=$id, name=$name, ratio=$ratio, width=$width, height=$height, icon=$icon, isSelected=$isSelected)"

    /**
     * This order is the parcel layout: id, name, ratio, width, height, icon, then isSelected as 1
     * or 0. Changing one side without the other shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(name)
        writeString(ratio)
        writeInt(width)
        writeInt(height)
        writeInt(icon)
        writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AspectRatioItem> {
            // readString()!! throws if a null string was read, so the reads must stay aligned with
            // the two writeString calls.
            override fun createFromParcel(parcel: Parcel) = AspectRatioItem(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                ratio = parcel.readString()!!,
                width = parcel.readInt(),
                height = parcel.readInt(),
                icon = parcel.readInt(),
                isSelected = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<AspectRatioItem?> = arrayOfNulls(size)
        }
    }

    /**
     * As an inner class, each Content also holds a reference to its outer item. Its constructor
     * order differs from the item's field order.
     */
    inner class Content(
        val width: Int,
        val height: Int,
        val isSelected: Boolean,
        val name: String,
        val icon: Int,
        val ratio: String
    ) {
        /**
         * Two items with different ids but equal visible fields have equal Content.
         */
        override fun equals(other: Any?) = other is Content &&
                other.name == this.name &&
                other.ratio == this.ratio &&
                other.width == this.width &&
                other.height == this.height &&
                other.icon == this.icon &&
                other.isSelected == this.isSelected

        /**
         * A 31-multiplier fold over the same six fields that equals uses, so equal Contents get
         * equal hashes.
         */
        override fun hashCode() = 31 * (31 * (31 * (31 * (31 * name.hashCode() + ratio.hashCode()) + width.hashCode()) +
                height.hashCode()) + icon.hashCode()) + isSelected.hashCode()
    }
}
