package unnamed

import android.os.Parcel
import android.os.Parcelable

/** A track group of a generated video; count is how many tracks it holds. */
data class TrackItem(val count: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TrackItem> {
        override fun createFromParcel(parcel: Parcel): TrackItem = TrackItem(parcel.readInt())

        override fun newArray(size: Int): Array<TrackItem?> = arrayOfNulls(size)
    }
}
