/*
 * A Parcelable value and label pair. writeToParcel writes value then label, and CREATOR reads them
 * back in that order; reading a missing string throws a NullPointerException.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class SelectableOption(
    val value: String,
    val label: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SelectableOption> {
        override fun createFromParcel(parcel: Parcel) =
            SelectableOption(
                parcel.readString()!!,
                parcel.readString()!!,
            )

        override fun newArray(size: Int) = arrayOfNulls<SelectableOption>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(value)
        parcel.writeString(label)
    }
}
