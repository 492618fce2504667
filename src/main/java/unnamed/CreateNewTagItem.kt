/*
 * Supplies one fixed list row as a DelegateAdapterItem whose content is the object itself and
 * whose identity rests on a constant id.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

internal object CreateNewTagItem : DelegateAdapterItem {
    override fun id(): Any = "create-new-tag"
    override fun content(): Any = this
    override fun accessibilityLabel(): String = "Create new tag"
    /**
     * Every reference to this type counts as equal, so list diffing sees one stable row.
     */
    override fun equals(other: Any?): Boolean = this === other || other is CreateNewTagItem
    override fun hashCode(): Int = -1422311258
    override fun toString(): String = "CreateNewTagRowView"
}
