/*
 * Carries a generated video's creation id, URLs, optional track list and prompt through a Parcel;
 * createFromParcel must read fields in exactly the order writeToParcel writes them.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class VideoAiGenerated(
    val creationId: Long,
    val videoUrl: List<String>,
    val trackList: List<TrackItem>?,
    val prompt: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(creationId)
        parcel.writeStringList(videoUrl)
        // Presence flag, then size and items
        if (trackList == null) {
            // Zero marks a null list, so the reader can tell null from empty.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the items so the reader knows how many to rebuild; two tracks
            // write 1, 2, then each track.
            parcel.writeInt(trackList.size)
            for (track in trackList) {
                track.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(prompt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoAiGenerated> {
        override fun createFromParcel(parcel: Parcel): VideoAiGenerated {
            val creationId = parcel.readLong()
            // Asserted non-null because a non-null videoUrl list was always written here.
            val videoUrl = parcel.createStringArrayList()!!
            val trackList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<TrackItem>(size)
                repeat(size) { list.add(TrackItem.createFromParcel(parcel)) }
                list
            }
            // prompt is read inside this call, after the track list, matching the write order.
            return VideoAiGenerated(
                creationId = creationId,
                videoUrl = videoUrl,
                trackList = trackList,
                prompt = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VideoAiGenerated?> = arrayOfNulls(size)
    }
}
