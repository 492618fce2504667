package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Video generation mode.
 *
 * @param id record identifier
 * @param logo mode logo
 * @param isDefault whether mode is default
 * @param localization localization of the mode
 * @param models available models in this mode
 * @param isAutoMode whether this is the automatic mode
 * @param isFeaturedShortcut whether the mode is a featured shortcut
 */
data class VideoGenMode(
    val id: Int,

    val logo: String?,

    val isDefault: Boolean,

    val localization: TextLocalization?,

    val models: List<VideoGenModel>?,

    val isAutoMode: Boolean,

    val isFeaturedShortcut: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VideoGenMode> {
        /**
         * Reads must follow writeToParcel field for field. Booleans travel as ints, and any
         * nonzero value is true.
         */
        override fun createFromParcel(parcel: Parcel): VideoGenMode = VideoGenMode(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) kotlinx.parcelize.parcelableCreator<TextLocalization>().createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) {
                // The size is read only after the presence flag is 1, so null and an empty list
                // round-trip as different values.
                val size = parcel.readInt()
                val models = ArrayList<VideoGenModel>(size)
                repeat(size) {
                    models.add(VideoGenModel.CREATOR.createFromParcel(parcel))
                }
                models
            } else {
                null
            },
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<VideoGenMode?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // writeString encodes null itself, so logo needs no presence flag.
        parcel.writeString(logo)
        parcel.writeInt(if (isDefault) 1 else 0)
        // The 1/0 flag tells the reader whether to call createFromParcel or yield null.
        if (localization !== null) {
            parcel.writeInt(1)
            localization.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (models !== null) {
            parcel.writeInt(1)
            parcel.writeInt(models.size)
            models.forEach {
                it.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isAutoMode) 1 else 0)
        parcel.writeInt(if (isFeaturedShortcut) 1 else 0)
    }
}
