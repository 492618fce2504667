/*
 * Parcelable adapter item describing one voice model. id() returns the id field, and content()
 * returns the whole item, so data-class equality compares all eight fields. writeToParcel and
 * createFromParcel must list the fields in the same order, or values shift into the wrong
 * properties.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class VoiceModelView(
    val id: String,
    val name: String,
    val chips: List<String>,
    val isSelected: Boolean,
    @DrawableRes val iconRes: Int,
    val isInternal: Boolean,

    val isExperimental: Boolean,
    val isNew: Boolean
) : DelegateAdapterItem, Parcelable {

    override fun content(): Any = this

    override fun id(): Any = id

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeStringList(chips)
        // Each Boolean is written as 1 or 0 and read back as nonzero meaning true.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(iconRes)
        dest.writeInt(if (isInternal) 1 else 0)
        dest.writeInt(if (isExperimental) 1 else 0)
        dest.writeInt(if (isNew) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VoiceModelView> {
        /**
         * Reads fields in exactly the order they were written. Each !! throws if id, name or the
         * chip list comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = VoiceModelView(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            chips = parcel.createStringArrayList()!!,
            isSelected = parcel.readInt() != 0,
            iconRes = parcel.readInt(),
            isInternal = parcel.readInt() != 0,
            isExperimental = parcel.readInt() != 0,
            isNew = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<VoiceModelView?> = arrayOfNulls(size)
    }
}
