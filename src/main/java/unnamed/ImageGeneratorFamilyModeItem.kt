/*
 * Models one selectable image-generator family mode as an adapter item that can also be passed in
 * a Parcel. id() returns the name, and content() returns a nested value built from the other four
 * fields. writeToParcel and CREATOR must keep the same field order: name, logo, info, description,
 * then isSelected as an int.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class ImageGeneratorFamilyModeItem(
    val name: String,
    val logo: String,
    val info: String,
    val isSelected: Boolean,
    val description: String,
) : DelegateAdapterItem, Parcelable {

    /**
     * The content value leaves out name, so two items with different names but the same logo,
     * info, description and selection produce equal contents.
     */
    inner class ImageGeneratorFamilyModeContent(
        val logo: String,
        val info: String,
        val description: String,
        val isSelected: Boolean,
    ) {
        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                // The exact class check means a subclass instance never counts as equal, unlike
                // the outer equals, which uses an is check.
                other == null || javaClass != other.javaClass -> return false
            }

            other as ImageGeneratorFamilyModeContent

            return when {
                logo != other.logo -> false
                info != other.info -> false
                description != other.description -> false
                isSelected != other.isSelected -> false
                else -> true
            }
        }

        /**
         * Combines the same four fields that equals compares, each step multiplying by 31, so
         * equal contents always give equal hashes.
         */
        override fun hashCode(): Int {
            var result = logo.hashCode()
            result = 31 * result + info.hashCode()
            result = 31 * result + description.hashCode()
            return 31 * result + isSelected.hashCode()
        }
    }

    /**
     * Two items with the same name share an id even when their other fields differ.
     */
    override fun id(): Any =
        name

    override fun content(): Any =
        ImageGeneratorFamilyModeContent(
            logo = logo,
            info = info,
            description = description,
            isSelected = isSelected,
        )

    override fun toString(): String =
        "ImageGeneratorFamilyModeView(name=$name, logo=$logo, info=$info, " +
            "description=$description, isSelected=$isSelected)"

    /**
     * All five fields must match, and hashCode below hashes the same five fields.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ImageGeneratorFamilyModeItem -> return false
        }

        return when {
            name != other.name -> false
            logo != other.logo -> false
            info != other.info -> false
            description != other.description -> false
            isSelected != other.isSelected -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + description.hashCode()
        return 31 * result + isSelected.hashCode()
    }

    override fun describeContents(): Int =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(logo)
        dest.writeString(info)
        dest.writeString(description)
        // The Boolean is stored as 1 or 0, and createFromParcel reads any nonzero value as true.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ImageGeneratorFamilyModeItem> {

        /**
         * Reads the fields in the order writeToParcel wrote them. Each !! throws if a string slot
         * holds null.
         */
        override fun createFromParcel(source: Parcel): ImageGeneratorFamilyModeItem =
            ImageGeneratorFamilyModeItem(
                name = source.readString()!!,
                logo = source.readString()!!,
                info = source.readString()!!,
                description = source.readString()!!,
                isSelected = source.readInt() != 0,
            )

        /**
         * Returns an array of the given size filled with nulls, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<ImageGeneratorFamilyModeItem?> =
            arrayOfNulls(size)
    }
}
