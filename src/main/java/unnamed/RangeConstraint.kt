/*
 * Holds optional min, max and maxDelta limits and writes them to, and reads them from, a Parcel.
 * Each field is written as an Int flag, 1 if present and 0 if null, followed by the value only
 * when it is present.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * A Helper class to represent various range constraints.
 */
@Suppress("PARCELABLE_PRIMARY_CONSTRUCTOR_IS_EMPTY")
data class RangeConstraint(
        val min: Double? = null,
        val max: Double? = null,
        val maxDelta: Long? = null
) : Parcelable {

    /**
     * The write order min, max, maxDelta must match the reads in createFromParcel. For example,
     * min=1.0 with max=null writes 1, then 1.0, then 0, then maxDelta's flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        min?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: run {
            dest.writeInt(0)
        }
        max?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: run {
            dest.writeInt(0)
        }
        maxDelta?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: run {
            dest.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RangeConstraint> {
            override fun createFromParcel(source: Parcel) = RangeConstraint(
                    min = if (source.readInt() == 0) null else source.readDouble(),
                    max = if (source.readInt() == 0) null else source.readDouble(),
                    maxDelta = if (source.readInt() == 0) null else source.readLong()
            )

            override fun newArray(size: Int): Array<RangeConstraint?> = arrayOfNulls(size)

        }
    }
}
