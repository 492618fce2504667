/*
 * Parcelable value holding eight optional cinematography attributes: camera, lens brand, focal
 * length, aperture, shot type, film stock, movie look and lighting. writeToParcel writes each
 * attribute as an int presence flag followed by its own parcel data, and the Parcel constructor
 * reads them back in the same order, so both must list the fields identically. equals and hashCode
 * cover all eight fields, and the CREATOR companion lets Android rebuild instances from a Parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class CinematographerView(
    val camera: CinematographerAttribute? = null,
    val lensBrand: CinematographerAttribute? = null,
    val focalLength: CinematographerAttribute? = null,
    val aperture: CinematographerAttribute? = null,
    val shotType: CinematographerAttribute? = null,
    val filmStock: CinematographerAttribute? = null,
    val movieLook: CinematographerAttribute? = null,
    val lighting: CinematographerAttribute? = null
) : Parcelable {
    /**
     * Each argument reads a flag first: 0 means the field was null and nothing else follows for
     * it, and any other value means a CinematographerAttribute follows. Arguments are evaluated in
     * order, which matches the write order from camera through lighting.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CinematographerAttribute.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CinematographerAttribute.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CinematographerAttribute.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CinematographerAttribute.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CinematographerAttribute.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CinematographerAttribute.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CinematographerAttribute.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CinematographerAttribute.CREATOR.createFromParcel(parcel),
    )

    /**
     * Writes 1 followed by the attribute's data, or 0 alone for null; for example, with only
     * camera set the parcel gets 1, the camera data, then seven zeros.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (camera == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            camera.writeToParcel(parcel, flags)
        }
        if (lensBrand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lensBrand.writeToParcel(parcel, flags)
        }
        if (focalLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            focalLength.writeToParcel(parcel, flags)
        }
        if (aperture == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            aperture.writeToParcel(parcel, flags)
        }
        if (shotType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shotType.writeToParcel(parcel, flags)
        }
        if (filmStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            filmStock.writeToParcel(parcel, flags)
        }
        if (movieLook == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            movieLook.writeToParcel(parcel, flags)
        }
        if (lighting == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lighting.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, so no special content flags are reported for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two views are equal only when all eight attributes are equal by their own equals; two nulls
     * in the same slot count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CinematographerView) return false

        if (camera != other.camera) return false
        if (lensBrand != other.lensBrand) return false
        if (focalLength != other.focalLength) return false
        if (aperture != other.aperture) return false
        if (shotType != other.shotType) return false
        if (filmStock != other.filmStock) return false
        if (movieLook != other.movieLook) return false
        if (lighting != other.lighting) return false

        return true
    }

    /**
     * Combines the eight field hashes with multiplier 31, using 0 for null; for example, all null
     * yields 0, and only lighting set yields lighting's own hash.
     */
    override fun hashCode(): Int {
        var result = camera?.hashCode() ?: 0
        result = 31 * result + (lensBrand?.hashCode() ?: 0)
        result = 31 * result + (focalLength?.hashCode() ?: 0)
        result = 31 * result + (aperture?.hashCode() ?: 0)
        result = 31 * result + (shotType?.hashCode() ?: 0)
        result = 31 * result + (filmStock?.hashCode() ?: 0)
        result = 31 * result + (movieLook?.hashCode() ?: 0)
        result = 31 * result + (lighting?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CinematographerView(" +
                "camera=$camera, " +
                "lensBrand=$lensBrand, " +
                "focalLength=$focalLength, " +
                "aperture=$aperture, " +
                "shotType=$shotType, " +
                "filmStock=$filmStock, " +
                "movieLook=$movieLook, " +
                "lighting=$lighting)"
    }

    /**
     * Named CREATOR so the Parcelable machinery finds it as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<CinematographerView> {
        override fun createFromParcel(parcel: Parcel): CinematographerView {
            return CinematographerView(parcel)
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<CinematographerView?> = arrayOfNulls(size)
    }
}
