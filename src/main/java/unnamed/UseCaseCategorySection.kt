/*
 * Holds a section id and title, parceled by hand: writeToParcel writes id and then title, and
 * createFromParcel reads them back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class UseCaseCategorySection(
    val id: String,
    val title: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<UseCaseCategorySection> {
        /**
         * The !! reads hold because both properties are non-null when written.
         */
        override fun createFromParcel(parcel: Parcel): UseCaseCategorySection = UseCaseCategorySection(
            id = parcel.readString()!!,
            title = parcel.readString()!!,
        )
        override fun newArray(size: Int): Array<UseCaseCategorySection?> = arrayOfNulls(size)
    }
}
