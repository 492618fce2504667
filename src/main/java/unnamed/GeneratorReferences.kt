/*
 * Parcelable holder of optional keyframes and references; each field is written as a presence flag
 * followed by the value's own data, and read back in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class GeneratorReferences(
    val keyframes: Keyframes? = null,
    val references: References? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.nameOrNull(keyframes, flags)
        dest.nameOrNull(references, flags)
    }

    /**
     * Writes 0 for null, otherwise 1 and then the value, so the reader can tell an absent field
     * from real data.
     */
    private fun Parcel.nameOrNull(value: Keyframes?, flags: Int) = if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        value.writeToParcel(this@nameOrNull, flags)
    }

    private fun Parcel.nameOrNull(value: References?, flags: Int) = if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        value.writeToParcel(this@nameOrNull, flags)
    }

    companion object CREATOR : Parcelable.Creator<GeneratorReferences> {
        override fun createFromParcel(parcel: Parcel): GeneratorReferences {
            // Reads in write order: the keyframes flag and data first, then the references flag
            // and data; any nonzero flag means present.
            return GeneratorReferences(
                if (parcel.readInt() == 0) null else parcelableCreator<Keyframes>().createFromParcel(parcel),
                if (parcel.readInt() != 0) References.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<GeneratorReferences?> {
            return arrayOfNulls(size)
        }
    }
}
