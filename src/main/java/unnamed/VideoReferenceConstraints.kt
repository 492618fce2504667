/*
 * Parcelable set of optional limits for a video reference. It covers file, count, range limits on
 * duration, size, aspect ratio and fps, format and cross-field name lists, a start-frame flag and
 * a condition map. writeToParcel and the nested creator must agree field for field and in the same
 * order. Each nullable field is preceded by an int marker, 0 for absent and 1 for present. Adding
 * or reordering a field means changing both sides together, or every later read is shifted.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class VideoReferenceConstraints(
    val file: FileConstraint? = null,
    val count: CountConstraint? = null,
    val duration: RangeConstraint? = null,
    val height: RangeConstraint? = null,
    val width: RangeConstraint? = null,
    val aspectRatio: RangeConstraint? = null,
    val fps: RangeConstraint? = null,
    val formats: List<String> = emptyList(),
    val requiredWith: List<String> = emptyList(),
    val requiresStartFrame: Boolean? = null,

    val prohibitedWith: List<String> = emptyList(),
    val prohibitedIf: Map<String, Any?>? = null,
) : Parcelable {

    /**
     * No file descriptors are written, so the contents flags are 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Marker pattern: 0 alone for null, or 1 followed by the nested object's own fields.
        if (file == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            file.writeToParcel(parcel, flags)
        }
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            count.writeToParcel(parcel, flags)
        }
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            duration.writeToParcel(parcel, flags)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            height.writeToParcel(parcel, flags)
        }
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            width.writeToParcel(parcel, flags)
        }
        if (aspectRatio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            aspectRatio.writeToParcel(parcel, flags)
        }
        if (fps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fps.writeToParcel(parcel, flags)
        }
        // Lists get no marker; an empty list is written with size 0, so the reader's
        // createStringArrayList gives an empty list and its !! holds.
        parcel.writeStringList(formats)
        parcel.writeStringList(requiredWith)
        if (requiresStartFrame == null) {
            parcel.writeInt(0)
        } else {
            // A nullable Boolean takes two ints: the marker, then 1 for true or 0 for false.
            parcel.writeInt(1); parcel.writeInt(if (requiresStartFrame) 1 else 0)
        }
        parcel.writeStringList(prohibitedWith)
        if (prohibitedIf == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The map is written as its size, then key and value pairs in iteration order;
            // writeValue throws for any value type Parcel cannot write.
            parcel.writeInt(prohibitedIf.size)
            prohibitedIf.forEach { parcel.writeString(it.key); parcel.writeValue(it.value) }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoReferenceConstraints> =
            VideoReferenceConstraintsCreator()
    }

    class VideoReferenceConstraintsCreator : Parcelable.Creator<VideoReferenceConstraints> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): VideoReferenceConstraints {
            // file and count are read through parcelize's generated creators, and the range fields
            // through RangeConstraint.CREATOR; each must read what its writeToParcel wrote.
            val file = if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<FileConstraint>().createFromParcel(parcel)
            val count = if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<CountConstraint>().createFromParcel(parcel)
            val duration = if (parcel.readInt() == 0) null else RangeConstraint.CREATOR.createFromParcel(parcel)
            val height = if (parcel.readInt() == 0) null else RangeConstraint.CREATOR.createFromParcel(parcel)
            val width = if (parcel.readInt() == 0) null else RangeConstraint.CREATOR.createFromParcel(parcel)
            val aspectRatio = if (parcel.readInt() == 0) null else RangeConstraint.CREATOR.createFromParcel(parcel)
            val fps = if (parcel.readInt() == 0) null else RangeConstraint.CREATOR.createFromParcel(parcel)
            val formats = parcel.createStringArrayList()!!
            val requiredWith = parcel.createStringArrayList()!!
            // Reads the marker, then the value: ints 1 and 0 give false, and a lone 0 gives null.
            val requiresStartFrame = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val prohibitedWith = parcel.createStringArrayList()!!
            val prohibitedIf = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // Keys are read as nullable, and LinkedHashMap keeps the order the writer used.
                val map = LinkedHashMap<String?, Any?>(size)
                repeat(size) {
                    val key = parcel.readString()
                    // This class's class loader resolves any Parcelable or Serializable values.
                    val value = parcel.readValue(VideoReferenceConstraints::class.java.classLoader)
                    map[key] = value
                }
                // Unchecked cast, relying on the writer having taken its keys from a Map<String,
                // Any?>.
                map as Map<String, Any?>
            }
            return VideoReferenceConstraints(
                file = file,
                count = count,
                duration = duration,
                height = height,
                width = width,
                aspectRatio = aspectRatio,
                fps = fps,
                formats = formats,
                requiredWith = requiredWith,
                requiresStartFrame = requiresStartFrame,
                prohibitedWith = prohibitedWith,
                prohibitedIf = prohibitedIf,
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<VideoReferenceConstraints?> =
            arrayOfNulls(size = size)
    }
}
