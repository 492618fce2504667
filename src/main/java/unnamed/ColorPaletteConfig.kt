/*
 * Holds an immutable palette setting with three fields that can be passed between components as a
 * Parcelable. Two configs with equal fields compare and hash alike. writeToParcel and
 * CREATOR.createFromParcel must stay in step: both use three ints in the order allowed, maxColors,
 * limit.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

public class ColorPaletteConfig(
    public val allowed: Boolean,
    public val maxColors: Int,
    public val limit: Int,
) : Parcelable {

    /**
     * The no-argument form gives a disallowed config with zero for both counts.
     */
    public constructor() : this(false, 0, 0)

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorPaletteConfig) return false

        if (allowed != other.allowed) return false
        if (maxColors != other.maxColors) return false
        if (limit != other.limit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = allowed.hashCode()
        result = 31 * result + maxColors.hashCode()
        result = 31 * result + limit.hashCode()
        return result
    }

    override fun toString(): String {
        return "ColorPaletteConfig(allowed=$allowed, maxColors=$maxColors, limit=$limit)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as an int, true as 1 and false as 0. Reading treats any nonzero
        // int as true.
        parcel.writeInt(if (allowed) 1 else 0)
        parcel.writeInt(maxColors)
        parcel.writeInt(limit)
    }

    public companion object CREATOR : Parcelable.Creator<ColorPaletteConfig> {

        override fun createFromParcel(parcel: Parcel): ColorPaletteConfig {
            return ColorPaletteConfig(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ColorPaletteConfig?> {
            return arrayOfNulls(size)
        }
    }
}
