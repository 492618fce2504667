/*
 * A min/max pair that can be put in a Parcel, defaulting to 0 and 120. It is written as two ints,
 * min first, and read back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class VideoLength(
    val min: Int = 0,
    val max: Int = 120
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoLength> = VideoLengthCreator()
    }

    class VideoLengthCreator : Parcelable.Creator<VideoLength> {
        override fun createFromParcel(parcel: Parcel): VideoLength {
            // Reads min then max, matching writeToParcel; changing the order on only one side
            // would swap the values.
            return VideoLength(
                min = parcel.readInt(),
                max = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoLength?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(min)
        parcel.writeInt(max)
    }
}
