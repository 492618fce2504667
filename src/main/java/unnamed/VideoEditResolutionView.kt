/*
 * Parcelable list item for one video resolution, its credits per second and its selection. id() is
 * the resolution alone, while content() wraps all three fields in a data class, so a value
 * comparison sees selection changes.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class VideoEditResolutionView(
    val resolution: String,
    val creditsPerSecond: Int,
    val isSelected: Boolean
) : DelegateAdapterItem, Parcelable {

    data class Content(
        val resolution: String,
        val creditsPerSecond: Int,
        val isSelected: Boolean
    )

    override fun content(): Any = Content(resolution, creditsPerSecond, isSelected)

    override fun id(): Any = resolution

    override fun describeContents(): Int = 0

    /**
     * The field order here must match the reads in VideoEditResolutionCreator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resolution)
        parcel.writeInt(creditsPerSecond)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoEditResolutionView> = VideoEditResolutionCreator()
    }
}
