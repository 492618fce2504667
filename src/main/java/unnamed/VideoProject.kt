/*
 * Parcelable record of a video project. writeToParcel writes the fields in declaration order, and
 * the Parcel constructor reads them back in that same order, so the two must change together.
 * Nullable media is framed by a presence flag and then a count, and nsfw is sent as an int.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class VideoProject(
    val id: Long,
    val identifier: String?,
    val name: String,
    val preview: String,
    val videoUrl: String,
    val projectUrl: String,
    val width: Int,
    val height: Int,
    val duration: Float,
    val family: String,
    val createdAt: String,
    val dateForHumans: String,
    val nsfw: Boolean,
    val status: CreationStatus,
    val media: List<CreationMedia>? = null,
    val content: String?,
    val page : Int,
    val folderReference: String? = null

) : Parcelable {

    /**
     * Non-null string fields are read with !!, so a parcel holding null in one of them throws
     * NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        CreationStatus.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            // Example: flag 1 and size 2 are followed by two bodies read through
            // CreationMedia.CREATOR, while flag 0 yields null rather than an empty list.
            val size = parcel.readInt()
            ArrayList<CreationMedia>(size).apply {
                repeat(size) { add(CreationMedia.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(identifier)
        parcel.writeString(name)
        parcel.writeString(preview)
        parcel.writeString(videoUrl)
        parcel.writeString(projectUrl)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeFloat(duration)
        parcel.writeString(family)
        parcel.writeString(createdAt)
        parcel.writeString(dateForHumans)
        // Written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (nsfw) 1 else 0)
        status.writeToParcel(parcel, flags)
        // An empty list writes flag 1 and size 0, so it comes back empty and stays distinct from
        // null.
        if (media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(media.size)
            for (item in media) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(content)
        parcel.writeInt(page)
        parcel.writeString(folderReference)
    }

    companion object CREATOR : Parcelable.Creator<VideoProject> {
        override fun createFromParcel(parcel: Parcel): VideoProject {
            return VideoProject(parcel)
        }

        override fun newArray(size: Int): Array<VideoProject?> {
            return arrayOfNulls(size)
        }
    }
}
