/*
 * An adapter item whose id is its class, so every SeedViewItem has the same id; content() returns
 * only isActive, leaving seed out.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class SeedViewItem(
    val isActive: Boolean=false,
    val seed:String?=null
): DelegateAdapterItem {
    override fun id(): Any = SeedViewItem::class
    override fun content(): Any = isActive

    override fun toString(): String = "SeedView(isActive=$isActive, seed=$seed)"
}
