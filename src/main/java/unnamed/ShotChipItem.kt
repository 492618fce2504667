/*
 * Adapter item for a shot chip, identified by shotId. index is in neither id nor content, so two
 * items that differ only in index have equal content.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class ShotChipItem(
    val shotId: String,
    val index: Int,
    val label: String,
    val isActive: Boolean,
    val showRemove: Boolean = true,
) : DelegateAdapterItem {

    override fun id(): Any = shotId

    /**
     * Content compares label, isActive and showRemove.
     */
    override fun content(): Any = ShotChipContent(
        label = label,
        isActive = isActive,
        showRemove = showRemove,
    )

    data class ShotChipContent(
        val label: String,
        val isActive: Boolean,
        val showRemove: Boolean = true,
    )
}
