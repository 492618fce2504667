/*
 * Wraps a description string as a delegate-adapter list item; its equality and hashing use the
 * text and the showAll flag, which is always false.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class CollectionDescriptionView(val description: String = "") : DelegateAdapterItem {
    val showAll: Boolean = false

    /**
     * Every instance returns the same id, 0, so only content() differs between two of them.
     */
    override fun id(): Any = 0

    override fun content(): Any = description

    override fun toString(): String = "CollectionDescriptionView(description=$description, showAll=$showAll)"

    override fun hashCode(): Int = description.hashCode() * 31 + showAll.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionDescriptionView) return false
        if (description != other.description) return false
        if (showAll != other.showAll) return false
        return true
    }
}
