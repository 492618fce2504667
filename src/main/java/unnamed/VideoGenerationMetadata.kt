/*
 * Video generation settings that can be sent through a Parcel field by field. Nullable strings are
 * written directly. The reference list and the duration enum carry a 0 or 1 presence marker first,
 * so createFromParcel can rebuild null exactly. withCreatedAt gives a copy that differs only in
 * its timestamp.
 */
package unnamed

import android.net.Uri

import android.os.Parcel
import android.os.Parcelable

data class VideoGenerationMetadata(
    val id: Long,
    val api: String,
    val mode: String,
    val prompt: String,
    val aspectRatio: String,
    val seconds: Int,
    val resolution: String?,
    val style: String?,
    val cameraMotion: String?,
    val startFrameUri: String?,
    val endFrameUri: String?,
    val videoReferences: List<TaggedImageReference>?,
    val durationConfig: DurationConfig?,
    val createdAt: Long,
    val promptMode: String?,
) : Parcelable {

    /**
     * Only createdAt changes; the copy shares the same references list as the original.
     */
    fun withCreatedAt(createdAt: Long): VideoGenerationMetadata = copy(createdAt = createdAt)

    override fun describeContents(): Int = 0

    /**
     * The field order here must match createFromParcel exactly, because a Parcel has no field
     * names and any change shifts every read after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(api)
        dest.writeString(mode)
        dest.writeString(prompt)
        dest.writeString(aspectRatio)
        dest.writeInt(seconds)
        dest.writeString(resolution)
        dest.writeString(style)
        dest.writeString(cameraMotion)
        dest.writeString(startFrameUri)
        dest.writeString(endFrameUri)
        // The presence marker comes before the size, so a null list writes only 0. An empty list
        // writes 1 and then 0, which keeps null and empty apart when read back.
        if (videoReferences == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(videoReferences.size)
            videoReferences.forEach {
                dest.writeString(it.image)
                dest.writeString(it.label)
                dest.writeParcelable(it.preview, flags)
                dest.writeString(it.role)
                dest.writeString(it.type)
            }
        }
        // The enum is stored by its constant name. valueOf then throws IllegalArgumentException if
        // the name read back is not a DurationConfig constant.
        if (durationConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(durationConfig.name)
        }
        dest.writeLong(createdAt)
        dest.writeString(promptMode)
    }

    /**
     * Reading uses !! on api, mode, prompt and aspectRatio, so a parcel with a null in one of
     * those positions throws instead of building an object.
     */
    companion object CREATOR : Parcelable.Creator<VideoGenerationMetadata> {
        override fun createFromParcel(parcel: Parcel): VideoGenerationMetadata = VideoGenerationMetadata(
            id = parcel.readLong(),
            api = parcel.readString()!!,
            mode = parcel.readString()!!,
            prompt = parcel.readString()!!,
            aspectRatio = parcel.readString()!!,
            seconds = parcel.readInt(),
            resolution = parcel.readString(),
            style = parcel.readString(),
            cameraMotion = parcel.readString(),
            startFrameUri = parcel.readString(),
            endFrameUri = parcel.readString(),
            videoReferences = if (parcel.readInt() == 0) null else buildList {
                // The count written after the marker sets how many references are read. For
                // example, 2 reads two groups, each holding image, label, preview, role and type.
                repeat(parcel.readInt()) {
                    // The arguments follow the write order of image, label, preview, role and
                    // type. role alone may be null; the preview Parcelable is read with the Uri
                    // class loader.
                    add(TaggedImageReference(parcel.readString()!!, parcel.readString()!!, parcel.readParcelable(Uri::class.java.classLoader), parcel.readString(), parcel.readString()!!))
                }
            },
            durationConfig = if (parcel.readInt() == 0) null else DurationConfig.valueOf(parcel.readString()!!),
            createdAt = parcel.readLong(),
            promptMode = parcel.readString(),
        )

        override fun newArray(size: Int): Array<VideoGenerationMetadata?> = arrayOfNulls(size)
    }
}
