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
     * Content compares only label and isActive; a change to showRemove alone does not show up
     * here.
     */
    override fun content(): Any = ShotChipContent(
        label = label,
        isActive = isActive,
    )

    data class ShotChipContent(
        val label: String,
        val isActive: Boolean,
        val showRemove: Boolean = true,
    )
}
