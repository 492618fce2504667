/*
 * Adapter item for a tag filter chip, identified by the tag's id; its content is the item itself,
 * compared through data-class equality.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * View model for a TagFilterChip
 */
internal data class TagFilterChipView(
    val tag: UserTag,
    val isSelected: Boolean,
) : DelegateAdapterItem {
    override fun id(): Any = tag.id
    override fun content(): Any = this
    override fun accessibilityLabel(): String = "TagFilter: ${tag.name}"
}
