/*
 * Holds one labelled info row for a delegate adapter list and lets it travel in a Parcel. id() and
 * content() expose the row's identity and its displayed strings separately, so content equality
 * ignores id while the outer equals and hashCode cover all five fields. writeToParcel and
 * createFromParcel must keep the same field order: id, label, value, icon, link.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class ResourceInfoFieldView(
    val id: Int,
    val label: String,
    val value: String,
    val icon: String,
    val link: String,
) : DelegateAdapterItem, Parcelable {

    constructor(
        id: Int,
        label: String,
        value: String,
    ) : this(id, label, value, "", "")

    /**
     * Being inner, each content object keeps a reference to its row, but equality looks only at
     * its four strings.
     */
    inner class ResourceInfoContent(
        val label: String,
        val value: String,
        val icon: String,
        val link: String
    ) {
        override fun equals(other: Any?): Boolean {
            return other is ResourceInfoContent && label == other.label
                    && value == other.value && icon == other.icon && link == other.link
        }

        // Plain sum of the field hashes
        override fun hashCode(): Int {
            // Addition ignores order, so swapping label and value gives the same hash, while
            // equals still tells such objects apart.
            return label.hashCode() + value.hashCode() + icon.hashCode() + link.hashCode()
        }
    }

    override fun content() = ResourceInfoContent(label, value, icon, link)

    override fun id(): Any = id

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceInfoFieldView) return false

        if (id != other.id) return false
        if (label != other.label) return false
        if (value != other.value) return false
        if (icon != other.icon) return false
        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with the multiplier 31, starting from id, so field order matters; Int
        // overflow just wraps.
        var result = id
        result = 31 * result + label.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + link.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResourceInfoFieldView(id=$id, label=$label, value=$value, icon=$icon, link=$link)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(label)
        dest.writeString(value)
        dest.writeString(icon)
        dest.writeString(link)
    }

    companion object CREATOR : Parcelable.Creator<ResourceInfoFieldView> {
        override fun createFromParcel(source: Parcel): ResourceInfoFieldView {
            // Reads in write order; each !! throws NullPointerException if the parcel holds a null
            // string.
            return ResourceInfoFieldView(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ResourceInfoFieldView?> {
            return arrayOfNulls(size)
        }
    }
}
