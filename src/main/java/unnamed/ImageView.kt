/*
 * Models an image entry that can be shown in delegate-adapter lists and passed through a Parcel.
 * id() gives the item's identity, and content() gives a snapshot of the displayed fields that can
 * be compared to tell whether an item changed. writeToParcel and ImageItemCreator.createFromParcel
 * must agree on field order and encoding. equals and hashCode cover every constructor field.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class ImageView constructor(
    val id: Int = 0,
    val size: String = "",
    val ratio: Float = 0f,
    val url: String,
    val width: Int,
    val height: Int,
    val isPremium: Boolean = false,
    val type: String? = null,
    val isAiGenerated: Boolean = false,
    val preview: String? = null,
    val largePreview: String? = null,
) : DelegateAdapterItem, Parcelable {

    /**
     * Identity is the numeric id alone, so two entries with the same id count as the same item
     * even when other fields differ.
     */
    override fun id(): Any = id

    /**
     * Leaves out width, height and largePreview, so a change in only those fields does not make
     * the content differ.
     */
    override fun content(): Any = ImageContent(
        id,
        size,
        ratio,
        url,
        isPremium,
        type,
        isAiGenerated,
        preview
    )

    override fun toString(): String =
        "ImageView(id=$id, size=$size, ratio=$ratio, url=$url, width=$width, height=$height, isPremium=$isPremium, type=$type, isAiGenerated=$isAiGenerated, preview=$preview, largePreview=$largePreview)"

    /**
     * The write order is the parcel format. createFromParcel reads in exactly this order, so both
     * must change together. Booleans are written as the ints 1 or 0.
     */
    override fun writeToParcel(p: Parcel, flags: Int) = with(p) {
        writeInt(id)
        writeString(size)
        writeFloat(ratio)
        writeString(url)
        writeInt(width)
        writeInt(height)
        writeInt(if (isPremium) 1 else 0)
        writeString(type)
        writeInt(if (isAiGenerated) 1 else 0)
        writeString(preview)
        writeString(largePreview)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = ImageItemCreator()

        init {
            ImageView(0, "", 0f, "", 0, 0, false, null, false)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageView) return false
        if (id != other.id) return false
        if (size != other.size) return false
        // compareTo treats NaN as equal to itself and 0.0f as different from -0.0f, unlike a plain
        // == on floats.
        if (ratio.compareTo(other.ratio) != 0) return false
        if (url != other.url) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (isPremium != other.isPremium) return false
        if (type != other.type) return false
        if (isAiGenerated != other.isAiGenerated) return false
        if (preview != other.preview) return false
        if (largePreview != other.largePreview) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + size.hashCode()
        result = 31 * result + ratio.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + isPremium.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + isAiGenerated.hashCode()
        result = 31 * result + (preview?.hashCode() ?: 0)
        result = 31 * result + (largePreview?.hashCode() ?: 0)
        return result
    }

    /**
     * Value holder returned by content(); two holders are equal when all eight copied fields
     * match.
     */
    private inner class ImageContent(
        val id: Int,
        val size: String,
        val ratio: Float,
        val url: String,
        val isPremium: Boolean,
        val type: String?,
        val isAiGenerated: Boolean,
        val preview: String?
    ) {
        override fun equals(other: Any?): Boolean =
            other is ImageContent && id == other.id && size == other.size && ratio == other.ratio && url == other.url && isPremium == other.isPremium && type == other.type && isAiGenerated == other.isAiGenerated && preview == other.preview

        /**
         * Adds the field hashes instead of multiplying by 31. Equal contents still hash equally,
         * but fields can trade values without changing the sum, e.g. id 3 plus a hash of 5 equals
         * id 5 plus a hash of 3.
         */
        override fun hashCode(): Int {
            var result = id
            result += size.hashCode()
            result += ratio.hashCode()
            result += url.hashCode()
            result += isPremium.hashCode()
            result += (type?.hashCode() ?: 0)
            result += isAiGenerated.hashCode()
            result += (preview?.hashCode() ?: 0)
            return result
        }
    }

    class ImageItemCreator : android.os.Parcelable.Creator<ImageView?> {
        /**
         * size and url are read with !!, so a parcel holding null in either slot throws a
         * NullPointerException. Any nonzero int read for a flag becomes true.
         */
        override fun createFromParcel(p: Parcel): ImageView = p.run {
            ImageView(
                id = readInt(),
                size = readString()!!,
                ratio = readFloat(),
                url = readString()!!,
                width = readInt(),
                height = readInt(),
                isPremium = readInt() != 0,
                type = readString(),
                isAiGenerated = readInt() != 0,
                preview = readString(),
                largePreview = readString(),
            )
        }

        /**
         * The returned array starts filled with nulls.
         */
        override fun newArray(size: Int): Array<ImageView?> = arrayOfNulls(size)
    }
}
