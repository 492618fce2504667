/*
 * An adapter item for one folder row in a tree, carrying its depth, expansion, child and selection
 * state. id() and content() split identity from displayed state. The id is the folder reference,
 * while content() returns a Content value whose equality and hash cover all five fields.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class FolderTreeItemView(
    val folder: Folder,
    val depth: Int,
    val isExpanded: Boolean,
    val hasChildren: Boolean,
    val isSelected: Boolean
) : DelegateAdapterItem {

    /**
     * Two items with the same folder reference share an id, even when their depth or flags differ.
     */
    override fun id(): Any = folder.reference

    class Content(
        val folder: Folder,
        val depth: Int,
        val isExpanded: Boolean,
        val hasChildren: Boolean,
        val isSelected: Boolean
    ) {
        /**
         * Compares field by field, as a data class would; any difference in the five fields makes
         * the contents unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (javaClass != other?.javaClass) return false
            other as Content
            if (folder != other.folder) return false
            if (depth != other.depth) return false
            if (isExpanded != other.isExpanded) return false
            if (hasChildren != other.hasChildren) return false
            return isSelected == other.isSelected
        }

        /**
         * Combines the fields with the usual 31 multiplier, so contents that are equal under
         * equals also hash equally.
         */
        override fun hashCode(): Int {
            var result = folder.hashCode()
            result = 31 * result + depth
            result = 31 * result + isExpanded.hashCode()
            result = 31 * result + hasChildren.hashCode()
            result = 31 * result + isSelected.hashCode()
            return result
        }
    }

    override fun content(): Any = Content(
        folder = folder,
        depth = depth,
        isExpanded = isExpanded,
        hasChildren = hasChildren,
        isSelected = isSelected
    )

    /**
     * For example, a folder named "Docs" gives "FolderTree: Docs".
     */
    override fun accessibilityLabel() = "FolderTree: ${folder.name}"
}
