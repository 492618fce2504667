/*
 * Rebuilds VideoEditResolutionView from a parcel, reading the string and the two ints in the order
 * writeToParcel writes them. A non-zero third value means selected, and a null resolution throws.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

internal class VideoEditResolutionCreator : Parcelable.Creator<VideoEditResolutionView> {
    override fun createFromParcel(parcel: Parcel): VideoEditResolutionView =
        VideoEditResolutionView(
            resolution = parcel.readString()!!,
            creditsPerSecond = parcel.readInt(),
            isSelected = parcel.readInt() != 0
        )

    override fun newArray(size: Int): Array<VideoEditResolutionView?> = arrayOfNulls(size)
}
