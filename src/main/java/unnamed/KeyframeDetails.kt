/*
 * Holds a keyframe's type, an optional URI and three optional flags, and carries them through an
 * Android Parcel; writeToParcel and createFromParcel must keep the same field order and flag
 * encoding.
 */
package unnamed

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class KeyframeDetails(
    val type : String,
    val uri : Uri? = null,
    val allowed : Boolean? = null,
    val required : Boolean? = null,
    val requiresStartFrame : Boolean? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<KeyframeDetails> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them; each nullable flag starts
         * with a marker int, where 0 means null and any other value means one more int follows
         * holding the flag itself.
         */
        override fun createFromParcel(parcel: Parcel): KeyframeDetails =
            KeyframeDetails(
                parcel.readString()!!,
                parcel.readParcelable(KeyframeDetails::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<KeyframeDetails?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as KeyframeDetails
        if (type != other.type) return false
        if (uri != other.uri) return false
        if (allowed != other.allowed) return false
        if (required != other.required) return false
        if (requiresStartFrame != other.requiresStartFrame) return false
        return true
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeParcelable(uri, flags)
        // Example: allowed = null writes a single 0, allowed = false writes 1 then 0, and allowed
        // = true writes 1 then 1, so a reader consumes one or two ints per flag.
        if (allowed == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (allowed) 1 else 0) }
        if (required == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (required) 1 else 0) }
        if (requiresStartFrame == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (requiresStartFrame) 1 else 0) }
    }
}
