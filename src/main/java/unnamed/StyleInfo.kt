/*
 * Style record made Parcelable by hand. writeToParcel writes each field and CREATOR reads them
 * back in the identical order, so adding or reordering a field means changing both.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class StyleInfo(
    val id: Int,
    val identifier: String,
    val name: String,
    val preview: String,
    val isFavorited: Boolean,
    val isPremium: Boolean,
    val creator: ToolUseCaseParams?,
    val createdAt: String,
    val usageCount: Long,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(identifier)
        dest.writeString(name)
        dest.writeString(preview)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        dest.writeInt(if (isFavorited) 1 else 0)
        dest.writeInt(if (isPremium) 1 else 0)
        // A presence flag precedes the optional creator: 0 means null, and 1 means the nested
        // fields follow.
        if (creator == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            creator.writeToParcel(dest, flags)
        }
        dest.writeString(createdAt)
        dest.writeLong(usageCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StyleInfo> = object : Parcelable.Creator<StyleInfo> {

            // The !! reads throw if a string slot holds null, which writeToParcel never writes for
            // these non-null fields.
            override fun createFromParcel(source: Parcel): StyleInfo {
                return StyleInfo(
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    if (source.readInt() == 0) null else ToolUseCaseParams.CREATOR.createFromParcel(source),
                    source.readString()!!,
                    source.readLong(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<StyleInfo?>(size)
        }
    }
}
