package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * One modifier a creation was made with (a style, character, product or effect). styleType is 1
 * for a LoRA model and 0 otherwise.
 */
data class CreationModifier(
    val id: Int,
    val name: String,
    val modelType: String,
    val styleType: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    // Read back in the same order by CREATOR.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(modelType)
        dest.writeInt(styleType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreationModifier> = object : Parcelable.Creator<CreationModifier> {
            override fun createFromParcel(parcel: Parcel): CreationModifier =
                CreationModifier(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt())

            override fun newArray(size: Int): Array<CreationModifier?> = arrayOfNulls(size)
        }
    }
}
