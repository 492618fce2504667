/*
 * A list item holding an integer id and a text, which can also travel through a Parcel. id() and
 * content() hand the two fields to the delegate adapter. writeToParcel and createFromParcel must
 * keep the same field order: the int first, then the string.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class ParcelableItem(
    val itemId: Int,
    val text: String
) : DelegateAdapterItem, Parcelable {

    override fun id(): Any {
        return itemId
    }

    override fun content(): Any {
        return text
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(itemId)
            writeString(text)
        }
    }

    class ItemCreator : Parcelable.Creator<ParcelableItem> {
        /**
         * A null string read throws on the cast.
         */
        override fun createFromParcel(parcel: Parcel): ParcelableItem = ParcelableItem(
            itemId = parcel.readInt(),
            text = parcel.readString() as String
        )

        override fun newArray(size: Int): Array<ParcelableItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableItem> = ItemCreator()
    }
}
