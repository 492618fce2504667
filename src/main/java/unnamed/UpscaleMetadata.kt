/*
 * Carries optional upscale settings across Android Parcel boundaries, writing and reading all
 * fifteen fields in one fixed order. Strings go straight through writeString and readString, while
 * each nullable Double is preceded by an int flag, 0 for null and 1 for present. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep; reordering or adding a field in one without the
 * other shifts every later read.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class UpscaleMetadata(
    val resolution: String?,
    val upscaleType: String?,
    val mode: String?,
    val preset: String?,
    val optimised: String?,
    val userPreset: String?,
    val imagination: String?,
    val creativity: Double?,
    val resemblance: Double?,
    val hdr: Double?,
    val fractality: Double?,
    val engine: String?,
    val sharpness: Double?,
    val grain: Double?,
    val ultraDetail: Double?
) : Parcelable {
    /**
     * No-argument constructor yielding an instance with every field null.
     */
    constructor() : this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resolution)
        dest.writeString(upscaleType)
        dest.writeString(mode)
        dest.writeString(preset)
        dest.writeString(optimised)
        dest.writeString(userPreset)
        dest.writeString(imagination)
        // Flag 0 writes nothing more; flag 1 precedes the value, so creativity 0.5 is written as 1
        // then 0.5.
        if (creativity == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(creativity) }
        if (resemblance == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(resemblance) }
        if (hdr == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(hdr) }
        if (fractality == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(fractality) }
        dest.writeString(engine)
        if (sharpness == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(sharpness) }
        if (grain == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(grain) }
        if (ultraDetail == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(ultraDetail) }
    }
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0
    companion object { @JvmField val CREATOR = object : Parcelable.Creator<UpscaleMetadata> {
        override fun createFromParcel(parcel: Parcel): UpscaleMetadata {
            // Arguments are evaluated left to right, matching the write order; each Double reads
            // its flag first and only then the value.
            return UpscaleMetadata(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
            )
        }
        // Returns an array of the requested size filled with nulls.
        override fun newArray(size: Int) = arrayOfNulls<UpscaleMetadata?>(size)
    }}
}
