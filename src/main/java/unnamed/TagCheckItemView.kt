/*
 * Adapts a user tag and its checked state into a list item keyed by the tag's id, whose content is
 * the whole data-class value.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class TagCheckItemView(
    val tag: UserTag,
    val isChecked: Boolean,
) : DelegateAdapterItem {
    override fun id(): Any {
        return tag.id
    }

    override fun content(): Any {
        return this
    }

    override fun accessibilityLabel(): String {
        return "Tag: " + tag.name
    }
}
