/*
 * Carries one enabled flag across Android Parcels. writeToParcel stores the flag as a single int
 * and CREATOR reads it back, so both sides must keep that one-int layout.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class AiPrompt(val enabled: Boolean) : Parcelable {

    constructor() : this(false)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (this.enabled) 1 else 0)
    }

    override fun toString(): String {
        return "AiPrompt(enable=" + this.enabled + ")"
    }

    class AiPromptCreator : Parcelable.Creator<AiPrompt> {
        override fun createFromParcel(parcel: Parcel): AiPrompt {
            // Any nonzero int reads as true, matching the 1 or 0 written above.
            return AiPrompt(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AiPrompt?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiPrompt> = AiPromptCreator()
    }
}
