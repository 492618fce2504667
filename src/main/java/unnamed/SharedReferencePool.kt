/*
 * Carries an on/off flag and a list of type names across a Parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class SharedReferencePool(
    val enabled: Boolean = false,
    val types: List<String> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The field order here must match createFromParcel; the flag is written as 1 or 0, and any
        // nonzero value reads back as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeStringList(types)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SharedReferencePool> {
        override fun createFromParcel(parcel: Parcel): SharedReferencePool =
            SharedReferencePool(parcel.readInt() != 0, parcel.createStringArrayList()!!)
        override fun newArray(size: Int): Array<SharedReferencePool?> = arrayOfNulls(size)
    }
}
