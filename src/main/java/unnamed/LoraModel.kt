/*
 * Holds one Lora entry and makes it Parcelable by hand, so it can be written to and rebuilt from a
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order, with booleans stored as ints. Equality is the generated data class equals, while hashCode
 * and toString are overridden.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class LoraModel(
    val id: Int,
    val name: String,
    val previewUrl: String,
    val isPremium: Boolean,
    val type: String,
    val isFavorited: Boolean,
    val isFeatured: Boolean,
    val strength: Float,
    val isPublic: Boolean,
    val modes: List<String>,
    val isOwned: Boolean,
    val isTraining: Boolean,
) : Parcelable {

    // Hash and text follow the parcel field order, not the constructor order
    override fun hashCode(): Int {
        // Every constructor property is hashed, so equal objects still get equal hashes under the
        // generated equals.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + previewUrl.hashCode()
        result = 31 * result + isPremium.hashCode()
        result = 31 * result + isFavorited.hashCode()
        result = 31 * result + isFeatured.hashCode()
        result = 31 * result + strength.hashCode()
        result = 31 * result + isPublic.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + modes.hashCode()
        result = 31 * result + isOwned.hashCode()
        result = 31 * result + isTraining.hashCode()
        return result
    }

    /**
     * The text names the class Lora and labels previewUrl as preview, so logs differ from the
     * property names.
     */
    override fun toString(): String =
        "Lora(id=$id, name=$name, preview=$previewUrl, isPremium=$isPremium, isFavorited=$isFavorited, " +
            "isFeatured=$isFeatured, strength=$strength, isPublic=$isPublic, type=$type, modes=$modes, " +
            "isOwned=$isOwned, isTraining=$isTraining)"

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is a contract with createFromParcel: adding or moving a write without
        // the matching read shifts every later field.
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(previewUrl)
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeInt(if (isFavorited) 1 else 0)
        parcel.writeInt(if (isFeatured) 1 else 0)
        parcel.writeFloat(strength)
        parcel.writeInt(if (isPublic) 1 else 0)
        parcel.writeString(type)
        // The list is rebuilt with createStringArrayList below, which matches this writer.
        parcel.writeStringList(modes)
        parcel.writeInt(if (isOwned) 1 else 0)
        parcel.writeInt(if (isTraining) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LoraModel> {
        /**
         * The !! reads hold for parcels from writeToParcel, because name, previewUrl, type and
         * modes are non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): LoraModel = LoraModel(
            id = parcel.readInt(),
            name = parcel.readString()!!,
            previewUrl = parcel.readString()!!,
            isPremium = parcel.readInt() != 0,
            isFavorited = parcel.readInt() != 0,
            isFeatured = parcel.readInt() != 0,
            strength = parcel.readFloat(),
            isPublic = parcel.readInt() != 0,
            type = parcel.readString()!!,
            modes = parcel.createStringArrayList()!!,
            isOwned = parcel.readInt() != 0,
            isTraining = parcel.readInt() != 0,
        )
        override fun newArray(size: Int): Array<LoraModel?> = arrayOfNulls(size)
    }
}
