/*
 * A list item for an empty collection with a fixed identity: every instance has id 0, has the same
 * content and equals every other instance.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

internal class CollectionEmptyItem() : DelegateAdapterItem {
    /**
     * The id argument is discarded.
     */
    constructor(id: Int) : this()

    override fun id(): Any = 0

    override fun content(): Any = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CollectionEmptyItem
    }

    override fun hashCode(): Int = 0.hashCode()

    override fun toString(): String = "CollectionEmptyView(id=0)"
}
