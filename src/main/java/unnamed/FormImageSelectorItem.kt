package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata

class FormImageSelectorItem(
    val itemId: Int,
    val imageMetadata: ImageMetadata,
    val selected: Boolean,
) : DelegateAdapterItem, Parcelable {
    /**
     * This is what content() returns. It leaves out itemId because id() supplies that separately.
     */
    class ImageSelectorContent(
        val imageMetadata: ImageMetadata,
        val selected: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (other !is ImageSelectorContent) {
                return false
            } else {
                return this.imageMetadata == other.imageMetadata && this.selected == other.selected
            }
        }

        override fun hashCode(): Int {
            return 31 * this.selected.hashCode() + this.imageMetadata.hashCode()
        }
    }

    class ImageSelectorCreator : Parcelable.Creator<FormImageSelectorItem> {
        override fun createFromParcel(parcel: Parcel): FormImageSelectorItem {
            // Reads in the exact order writeToParcel writes: id, then metadata, then selected as
            // an int where any nonzero value means true.
            return FormImageSelectorItem(parcel.readInt(), ImageMetadata.CREATOR.createFromParcel(parcel), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FormImageSelectorItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun content(): Any {
        return FormImageSelectorItem.ImageSelectorContent(this.imageMetadata, this.selected)
    }

    override fun id(): Any {
        return this.itemId
    }

    override fun accessibilityLabel(): String {
        return "ImageSelector"
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the same three fields that hashCode mixes, so equal items always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is FormImageSelectorItem) {
            if (this.itemId != other.itemId) return false
            if (this.imageMetadata != other.imageMetadata) return false
            if (this.selected != other.selected) return false
            return true
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        val res: Int = this.itemId.hashCode()
        return 31 * (31 * res + this.imageMetadata.hashCode()) + this.selected.hashCode()
    }

    /**
     * The field order must match createFromParcel. selected is stored as 1 or 0 because it is
     * written as an int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.itemId)
        this.imageMetadata.writeToParcel(parcel, flags)
        parcel.writeInt(if (this.selected) 1 else 0)
    }
    override fun toString(): String {
        return "FormImageSelectorView(id=${this.itemId}, imageMetadata=${this.imageMetadata}, selected=${this.selected})"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormImageSelectorItem> = FormImageSelectorItem.ImageSelectorCreator()
    }
}
