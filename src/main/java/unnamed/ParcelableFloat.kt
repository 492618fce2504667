/*
 * Adds Parcelable support to a float state holder. writeToParcel writes only the current float,
 * and CREATOR builds a new instance from that single float, so no other state of FloatValueState
 * survives parceling.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ParcelableFloat(value: Float) : FloatValueState(value), Parcelable {

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(getFloatValue())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableFloat> = object : Parcelable.Creator<ParcelableFloat> {
            override fun createFromParcel(source: Parcel): ParcelableFloat {
                return ParcelableFloat(source.readFloat())
            }

            override fun newArray(size: Int): Array<ParcelableFloat?> {
                return arrayOfNulls<ParcelableFloat>(size)
            }

        }
    }
}
