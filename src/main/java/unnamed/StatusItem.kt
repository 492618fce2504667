/*
 * Adapter item whose id is the status name alone, so items differing only in tagId or isSelected
 * share an id; data class equality compares all three fields.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class StatusItem(
    val status: CreationStatus,
    val tagId: Long?,
    val isSelected: Boolean
) : DelegateAdapterItem {

    override fun id(): Any = status.name

    override fun content(): Any = this

    override fun accessibilityLabel(): String {
        return "Status: ${status.name}"
    }

    override fun toString(): String {
        return "StatusItemView(status=$status, tagId=$tagId, isSelected=$isSelected)"
    }

}
