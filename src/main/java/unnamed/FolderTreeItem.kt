package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Data model for a single folder tree item.
 *
 * Represents a folder in the hierarchical folder tree with information about:
 * - The folder entity itself
 * - Tree depth/indentation level
 * - Expansion state (for expandable folders)
 * - Child folders presence
 * - Selection state
 *
 * @property folder The underlying folder entity
 * @property depth The indentation level in the tree hierarchy
 * @property isExpanded Whether this folder is currently expanded to show children
 * @property hasChildren Whether this folder has any subfolders
 * @property isSelected Whether this folder is currently selected by the user
 */
class FolderTreeItem(
	val folder: CreationItem,
	val depth: Int,
	val isExpanded: Boolean,
	val hasChildren: Boolean,
	val isSelected: Boolean
) : DelegateAdapterItem {

	/**
	 * Unique identifier for RecyclerView DiffUtil comparison.
	 * Uses folder ID to identify unique items.
	 *
	 * @return Folder ID
	 */
	override fun id(): Any {
		// Only the folder id counts, so depth, expansion or selection changes keep the same row
		// identity and surface through content() instead.
		return folder.id
	}

	/**
	 * Content object used by DelegateAdapter to bind data to ViewHolder.
	 * Returns a [FolderTreeItemContent] containing all necessary display information.
	 *
	 * @return FolderTreeItemContent with current tree item state
	 */
	override fun content(): Any {
		// A new object is built on every call, so comparisons rely on the field-by-field equals
		// below.
		return FolderTreeItemContent(
			folder = folder,
			depth = depth,
			isExpanded = isExpanded,
			hasChildren = hasChildren,
			isSelected = isSelected
		)
	}

	/**
	 * Immutable content container for folder tree item display.
	 *
	 * This class holds all the data needed to display a folder tree item.
	 *
	 * @property folder The folder entity
	 * @property depth Tree indentation level
	 * @property isExpanded Expansion state
	 * @property hasChildren Child existence indicator
	 * @property isSelected Selection state
	 */
	inner class FolderTreeItemContent(
		val folder: CreationItem,
		val depth: Int,
		val isExpanded: Boolean,
		val hasChildren: Boolean,
		val isSelected: Boolean
	) {
		override fun equals(other: Any?): Boolean {
			// Rejects null and other classes. The outer FolderTreeItem is not compared, so
			// contents from different items with equal fields are equal.
			if (javaClass != other?.javaClass) return false
			other as FolderTreeItemContent

			if (folder != other.folder) return false
			if (depth != other.depth) return false
			if (isExpanded != other.isExpanded) return false
			if (hasChildren != other.hasChildren) return false

			return isSelected == other.isSelected
		}

		override fun hashCode(): Int {
			var result = folder.hashCode()
			// Hashes the same five fields as equals, so equal contents always hash equally.
			result = 31 * result + depth
			result = 31 * result + isExpanded.hashCode()
			result = 31 * result + hasChildren.hashCode()
			result = 31 * result + isSelected.hashCode()
			return result
		}
	}

	/**
	 * A folder named "Photos" gives "FolderTree: Photos".
	 */
	override fun accessibilityLabel(): String {
		return "FolderTree: ${folder.name}"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// The class is final, so this check accepts only FolderTreeItem itself.
		if (other !is FolderTreeItem) return false

		if (folder != other.folder) return false
		if (depth != other.depth) return false
		if (isExpanded != other.isExpanded) return false
		if (hasChildren != other.hasChildren) return false
		if (isSelected != other.isSelected) return false

		return true
	}

	override fun hashCode(): Int {
		// Same 31-based combination over the same fields as equals, keeping equal items' hashes
		// equal.
		var result = folder.hashCode()
		result = 31 * result + depth
		result = 31 * result + isExpanded.hashCode()
		result = 31 * result + hasChildren.hashCode()
		result = 31 * result + isSelected.hashCode()
		return result
	}

	override fun toString(): String {
		return "FolderTreeItemView(folder=$folder, depth=$depth, " +
				"isExpanded=$isExpanded, hasChildren=$hasChildren, " +
				"isSelected=$isSelected)"
	}
}
