/*
 * Makes a community style, including its list of creations, Parcelable; writeToParcel and the
 * Parcel constructor must stay an exactly matching pair.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class CommunityStyle(
    val id: Int,
    val identifier: String,
    val name: String,
    val preview: String,
    val isFavorited: Boolean,
    val isPremium: Boolean,
    val creations: List<Creation>
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; reordering one side alone corrupts
     * every later field, and a null string fails the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        identifier = parcel.readString()!!,
        name = parcel.readString()!!,
        preview = parcel.readString()!!,
        isFavorited = parcel.readInt() != 0,
        isPremium = parcel.readInt() != 0,
        creations = ArrayList<Creation>().apply {
            // The count written first says how many creations follow; Creation's own creator
            // decodes each one, and a count of zero gives an empty list.
            repeat(parcel.readInt()) {
                add(Creation.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(identifier)
            writeString(name)
            writeString(preview)
            // Booleans travel as 1 or 0, matching the nonzero checks on read.
            writeInt(if (isFavorited) 1 else 0)
            writeInt(if (isPremium) 1 else 0)
            writeInt(creations.size)
            creations.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<CommunityStyle> {
        override fun createFromParcel(parcel: Parcel): CommunityStyle = CommunityStyle(parcel)

        override fun newArray(size: Int): Array<CommunityStyle?> = arrayOfNulls(size)
    }
}
