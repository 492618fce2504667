/*
 * Parcelable group of ModelVariant values under a string key. writeToParcel writes the key, the
 * list size, then each variant, and ModelVariantGroupCreator reads them back in the same order, so
 * both sides must change together. Equality and hashing use the key and the list contents.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ModelVariantGroup(
    val key: String,
    val values: ArrayList<ModelVariant>,
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.key)
        // The count lets the reader presize the list; for two variants the parcel holds the key,
        // 2, then two variant records.
        dest.writeInt(this.values.size)
        for (modelVariant in this.values) {
            modelVariant.writeToParcel(dest, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is ModelVariantGroup) {
            return this.key == other.key && this.values == other.values
        }
        return false
    }

    override fun hashCode(): Int {
        var result = this.key.hashCode()
        result = 31 * result + this.values.hashCode()
        return result
    }

    override fun toString(): String {
        return "ModelVariantGroup(key=" + this.key + ", values=" + this.values + ')'
    }

    class ModelVariantGroupCreator : android.os.Parcelable.Creator<ModelVariantGroup> {
        override fun createFromParcel(source: Parcel): ModelVariantGroup {
            // A null key read from the parcel throws NullPointerException here.
            val key = source.readString()!!

            val size = source.readInt()
            val values = ArrayList<ModelVariant>(size)

            repeat(size) {
                values += kotlinx.parcelize.parcelableCreator<ModelVariant>().createFromParcel(source)
            }

            return ModelVariantGroup(key = key, values = values)
        }

        override fun newArray(size: Int): Array<ModelVariantGroup?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModelVariantGroup> =
            ModelVariantGroupCreator()
    }
}
