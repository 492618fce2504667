/*
 * Tag record that is made Parcelable by hand. writeToParcel and CREATOR must use the same field
 * order: id, name, color, isDefault, then projectReference. isDefault is written as 1 or 0 and
 * read back as true for any nonzero value.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class UserTag(
    val id: Long,
    val name: String,
    val color: String,
    val isDefault: Boolean,
    val projectReference: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id); dest.writeString(name); dest.writeString(color)
        dest.writeInt(if (isDefault) 1 else 0); dest.writeString(projectReference)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<UserTag> {
            override fun createFromParcel(p: Parcel) =
                UserTag(p.readLong(), p.readString()!!, p.readString()!!, p.readInt() != 0, p.readString()!!)
            override fun newArray(s: Int) = arrayOfNulls<UserTag>(s)
        }
    }
}
