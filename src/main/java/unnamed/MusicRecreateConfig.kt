/*
 * Carries the fields needed to recreate a music generation and makes them Parcelable by hand.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Config to recreate a music generation.
 */
data class MusicRecreateConfig(
    val prompt: String,
    val mode: String?,
    val durationSeconds: Int?,
    val imageUrls: List<String>,
    val outputFormat: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(prompt)
        dest.writeString(mode)
        // The nullable duration is stored as a presence flag followed by the value: 30 writes 1
        // then 30, while null writes only 0.
        if (durationSeconds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(durationSeconds)
        }
        dest.writeStringList(imageUrls)
        dest.writeString(outputFormat)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MusicRecreateConfig> {
            // Reads must mirror the write order in writeToParcel, because a mismatch shifts every
            // later field.
            override fun createFromParcel(source: Parcel): MusicRecreateConfig {
                // Prompt is written as non-null, hence the non-null assertion here.
                val prompt = source.readString()!!
                val mode = source.readString()
                val hasDuration = source.readInt()
                val durationSeconds = if (hasDuration == 0) null else source.readInt()
                // Pairs with writeStringList, which writes the list that this call rebuilds.
                val imageUrls = source.createStringArrayList()!!
                val outputFormat = source.readString()
                return MusicRecreateConfig(prompt, mode, durationSeconds, imageUrls, outputFormat)
            }

            override fun newArray(size: Int): Array<MusicRecreateConfig?> = arrayOfNulls<MusicRecreateConfig>(size)
        }
    }
}
