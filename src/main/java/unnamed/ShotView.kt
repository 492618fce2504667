/*
 * Describes one shot with an id, a prompt, an optional duration, camera motion and start frame,
 * and makes it Parcelable. The parcel holds two strings, then for each nullable field a presence
 * int of 0 or 1, followed by the value only when it is 1. The creator reads the fields in exactly
 * this order, so the writer and the reader must change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ShotView(
    val id: String,
    val prompt: String,
    val duration: Int?,
    val cameraMotion: CameraMotionView?,
    val startFrame: KeyframeDetails?
) : Parcelable {

    /**
     * Generates a random UUID string as the id and leaves the start frame null.
     */
    constructor(
        prompt: String = "",
        duration: Int? = null,
        cameraMotion: CameraMotionView? = null
    ) : this(
        id = java.util.UUID.randomUUID().toString(),
        prompt = prompt,
        duration = duration,
        cameraMotion = cameraMotion,
        startFrame = null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(prompt)
        // For example, a duration of 5 writes the ints 1 then 5, while null writes a single 0.
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
        if (cameraMotion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cameraMotion.writeToParcel(parcel, flags)
        }
        if (startFrame == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            startFrame.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShotView> = ShotViewCreator()
    }

    class ShotViewCreator : Parcelable.Creator<ShotView> {
        override fun createFromParcel(parcel: Parcel): ShotView {
            return ShotView(
                id = parcel.readString()!!,
                prompt = parcel.readString()!!,
                duration = if (parcel.readInt() == 0) null else parcel.readInt(),
                cameraMotion = if (parcel.readInt() == 0) null else CameraMotionView.CREATOR.createFromParcel(parcel),
                startFrame = if (parcel.readInt() == 0) null else KeyframeDetails.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ShotView?> {
            return arrayOfNulls(size)
        }

    }
}
