/*
 * Carries a template's generation settings and makes them Parcelable so they can be passed between
 * Android components. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly
 * the same order, because the parcel has no field names. Nullable strings go through
 * writeString/readString. Nullable ints and the reference list are written as a presence flag, 0
 * or 1, followed by the value only when the flag is 1. Reference images are written as a count
 * followed by each image's own parcel data.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class TemplateSettings(
    val prompt: String,
    val generationMode: String?,
    val numberOfImages: Int?,
    val aspectRatio: String?,
    val style: String?,
    val camera: String?,
    val effect: String?,
    val palette: String?,
    val autoGenerate: Boolean,
    val referenceImages: List<ReferenceImage>?,
    val duration: Int?,
    val modelId: String?,
    val resolution: String?,
    val startFrame: String?,
    val endFrame: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order here is the parcel format. A new field must be added at the same position in
     * createFromParcel, or every later read will be shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(prompt)
            writeString(generationMode)
            // Nullable values are preceded by 0 (null) or 1 (value follows)
            if (numberOfImages == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(numberOfImages)
            }
            writeString(aspectRatio)
            writeString(style)
            writeString(camera)
            writeString(effect)
            writeString(palette)
            // The boolean is stored as an int. The reader treats any nonzero value as true.
            writeInt(if (autoGenerate) 1 else 0)
            if (referenceImages == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count comes first so the reader knows how many ReferenceImage records to
                // read back through ReferenceImage.CREATOR.
                writeInt(referenceImages.size)
                for (image in referenceImages) {
                    image.writeToParcel(this, flags)
                }
            }
            if (duration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(duration)
            }
            writeString(modelId)
            writeString(resolution)
            writeString(startFrame)
            writeString(endFrame)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TemplateSettings> {
            override fun createFromParcel(parcel: Parcel): TemplateSettings = TemplateSettings(
                prompt = parcel.readString()!!,
                generationMode = parcel.readString(),
                numberOfImages = if (parcel.readInt() == 0) null else parcel.readInt(),
                aspectRatio = parcel.readString(),
                style = parcel.readString(),
                camera = parcel.readString(),
                effect = parcel.readString(),
                palette = parcel.readString(),
                autoGenerate = parcel.readInt() != 0,
                referenceImages = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val images = ArrayList<ReferenceImage>(size)
                    repeat(size) {
                        images.add(ReferenceImage.CREATOR.createFromParcel(parcel))
                    }
                    images
                },
                duration = if (parcel.readInt() != 0) parcel.readInt() else null,
                modelId = parcel.readString(),
                resolution = parcel.readString(),
                startFrame = parcel.readString(),
                endFrame = parcel.readString(),
            )

            override fun newArray(size: Int): Array<TemplateSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
