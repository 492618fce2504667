/*
 * Parcelable adapter item for a music option, carrying tag chips, a selection state and beta/new
 * flags; its adapter identity is the id. writeToParcel and the creator must agree on field order:
 * id, name, chips, then four ints.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class MusicModelView(
    val id: String,
    val name: String,
    val chips: List<String>,
    val isSelected: Boolean,
    val iconRes: Int,
    val isBeta: Boolean,
    val isNew: Boolean
) : DelegateAdapterItem, Parcelable {
    override fun id(): Any = id

    override fun content(): Any = this

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeStringList(chips)
        // Booleans are written as 1 or 0, and reading treats any nonzero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(iconRes)
        parcel.writeInt(if (isBeta) 1 else 0)
        parcel.writeInt(if (isNew) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MusicModelView> = MusicModelViewCreator()
    }

    class MusicModelViewCreator : Parcelable.Creator<MusicModelView> {
        /**
         * The !! calls throw if a string or the list was written as null.
         */
        override fun createFromParcel(source: Parcel) = MusicModelView(
            id = source.readString()!!,
            name = source.readString()!!,
            chips = source.createStringArrayList()!!,
            isSelected = source.readInt() != 0,
            iconRes = source.readInt(),
            isBeta = source.readInt() != 0,
            isNew = source.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<MusicModelView>(size)
    }
}
