/*
 * Holds one shot of a creation, with its position, prompt text and optional duration and camera
 * motion, and moves it across Android parcels through the CREATOR companion.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Modelo que representa un shot/escena.
 */
data class CreationShot(
    val index: Int,
    val prompt: String,
    val duration: String?,
    val cameraMotion: String?
) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them; prompt must be non-null, or
     * the !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeString(prompt)
        parcel.writeString(duration)
        parcel.writeString(cameraMotion)
    }

    companion object CREATOR : Parcelable.Creator<CreationShot> {
        override fun createFromParcel(parcel: Parcel): CreationShot = CreationShot(parcel)

        override fun newArray(size: Int): Array<CreationShot?> = arrayOfNulls(size)
    }
}
