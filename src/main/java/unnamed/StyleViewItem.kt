/*
 * An adapter item for one style choice, keyed by its value string, whose content is a
 * StyleViewContent built from value, selection and image URL. The item and its content both
 * compare and hash on these three fields, so a change in selection or image changes the content
 * while the id stays the same.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class StyleViewItem (
    val value: String,
    val isSelected: Boolean,
    val imageUrl: String?
): DelegateAdapterItem {
    override fun id(): Any {
        return value
    }

    override fun content(): Any {
        return StyleViewContent(
            value = value,
            isSelected = isSelected,
            imageUrl = imageUrl
        )
    }

    /**
     * Because this is an inner class, each content object also holds a reference to its item, but
     * equals does not compare it.
     */
    inner class StyleViewContent(
        val value: String,
        val isSelected: Boolean,
        val imageUrl: String?,

        ) {
        override fun equals(other: Any?): Boolean {
            return when {
                other !is StyleViewContent -> false
                other.value != value -> false
                other.isSelected != isSelected -> false
                other.imageUrl!= imageUrl -> false
                else -> true
            }
        }

        /**
         * Mixes the same three fields that equals compares, using a factor of 31, so equal
         * contents always give equal hashes.
         */
        override fun hashCode(): Int {
            var result = value.hashCode()
            result = 31 * result + isSelected.hashCode()
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            return result
        }
    }

    override fun equals(other: Any?): Boolean {

        return when {
            this === other -> true
            other !is StyleViewItem -> false
            this.value != other.value -> false
            this.isSelected != other.isSelected -> false
            this.imageUrl!=other.imageUrl -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StyleView(value=$value, isSelected=$isSelected, imageUrl=$imageUrl)"
    }


}
