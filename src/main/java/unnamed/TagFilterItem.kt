/*
 * Adapter item wrapping a UserTag with its selection flag. Identity is the tag id, and content is
 * the whole data class, so toggling selected changes content but not id.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class TagFilterItem(val tag: UserTag, val selected: Boolean) : DelegateAdapterItem {
    override fun id() = tag.id
    override fun content() = this
    override fun accessibilityLabel() = "TagFilter: ${tag.name}"
    override fun toString() = "TagFilterChipView(tag=$tag, isSelected=$selected)"
}
