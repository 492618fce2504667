/*
 * Pairs word with ipa and makes the pair Parcelable by writing both strings in a fixed order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class PronunciationEntry(
    val word: String,
    val ipa: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PronunciationEntry> {
        override fun createFromParcel(parcel: Parcel): PronunciationEntry {
            // Reads in the same order that writeToParcel wrote, word then ipa, and a null string
            // throws here.
            return PronunciationEntry(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PronunciationEntry?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(word)
        parcel.writeString(ipa)
    }
}
