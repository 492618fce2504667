/*
 * Holds optional skin-enhancer settings and output size, and makes them Parcelable by hand.
 * writeToParcel and createFromParcel must handle the seven fields in the same order. Strings are
 * written directly, while each nullable number is preceded by an Int presence flag.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Skin enhancer metadata.
 */
data class SkinEnhancerMetadata(
    val version: String? = null,
    val sharpen: Double? = null,
    val smartGrain: Double? = null,
    val skinDetail: Double? = null,
    val optimizedFor: String? = null,
    val outputWidth: Int? = null,
    val outputHeight: Int? = null
) : Parcelable {
    /**
     * Zero, since no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        // Example: sharpen = 0.5 writes 1 and then 0.5, while null writes only 0. The reader
        // checks the flag before reading a value, so a null takes a single Int slot.
        if (sharpen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(sharpen)
        }
        if (smartGrain == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(smartGrain)
        }
        if (skinDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(skinDetail)
        }
        parcel.writeString(optimizedFor)
        if (outputWidth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(outputWidth)
        }
        if (outputHeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(outputHeight)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkinEnhancerMetadata> = object : Parcelable.Creator<SkinEnhancerMetadata> {
            override fun createFromParcel(parcel: Parcel): SkinEnhancerMetadata {
                // Arguments are evaluated in the order written, which matches writeToParcel.
                // Moving a field in only one of the two places misaligns every value after it.
                // outputHeight tests != 0 with its branches swapped, which gives the same result
                // as the == 0 test used for the other fields.
                return SkinEnhancerMetadata(
                    version = parcel.readString(),
                    sharpen = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    smartGrain = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    skinDetail = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    optimizedFor = parcel.readString(),
                    outputWidth = if (parcel.readInt() == 0) null else parcel.readInt(),
                    outputHeight = if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            // Returns a null-filled array of the requested size.
            override fun newArray(size: Int): Array<SkinEnhancerMetadata?> = arrayOfNulls(size)
        }
    }
}
