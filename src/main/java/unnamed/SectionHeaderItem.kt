/*
 * Adapter item for a section title, keyed by its title resource; the item serves as its own
 * content.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * 分区标题项。
 */
data class SectionHeaderItem(
    val titleRes: Int,
) : DelegateAdapterItem {
    override fun id(): Any = "header:$titleRes"

    override fun content(): Any = this

    override fun toString(): String = "SectionHeader(titleRes=$titleRes)"
}
