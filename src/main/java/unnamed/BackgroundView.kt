/*
 * Carries a background's type, URL and preview as three non-null strings so they can travel
 * between Android components as a Parcelable. A parcel is read back by position, so writeToParcel
 * and createFromParcel must keep the same order: type, url, preview. equals and hashCode both use
 * all three fields, which keeps equal objects on equal hashes.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class BackgroundView(
    val type: String,
    val url: String,
    val preview: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeString(preview)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BackgroundView> {

        override fun createFromParcel(parcel: Parcel): BackgroundView {
            // Reads the strings in the order writeToParcel wrote them; a null string in the parcel
            // makes the !! throw a NullPointerException.
            return BackgroundView(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<BackgroundView?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "BackgroundView(type=$type, url=$url, preview=$preview)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackgroundView) return false
        if (type != other.type) return false
        if (url != other.url) return false
        if (preview != other.preview) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each field in with the usual multiplier of 31, over the same three fields equals
        // compares.
        var result = type.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + preview.hashCode()
        return result
    }
}
