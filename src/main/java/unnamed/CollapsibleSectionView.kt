/*
 * A delegate-adapter item for a section that can be expanded or collapsed. Its id is the title, so
 * two sections with the same title count as the same item. Its content bundles title, description
 * and the expansion flag into a value compared field by field, so toggling isExpanded shows up as
 * changed content.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class CollapsibleSectionView(
    val title: String,
    val description: String,
    var isExpanded: Boolean
) : DelegateAdapterItem {
    override fun id(): Any {
        return title
    }

    override fun content(): Any {
        return Content(title, description, isExpanded)
    }
    
    class Content(
        val title: String,
        val description: String,
        val isExpanded: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Content
            if (title != other.title) return false
            if (description != other.description) return false
            return isExpanded == other.isExpanded
        }

        /**
         * Uses the same three fields as equals, so equal contents hash alike.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + isExpanded.hashCode()
            return result
        }
    }
    
    class ItemDiffCallback : DelegateAdapterItem.Payload
}
