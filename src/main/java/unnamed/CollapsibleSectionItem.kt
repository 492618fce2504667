package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * An info section that opens to show its description (CollapsibleSectionAdapter). The expanded flag
 * is flipped in place by the section's tap handler.
 */
data class CollapsibleSectionItem(
    val title: String,
    val description: String,
    @JvmField var isExpanded: Boolean,
) : DelegateAdapterItem {
    override fun id(): Any = title

    override fun content(): Any = description

    /** Payload that collapses the section with animation. */
    object ItemDiffCallback : DelegateAdapterItem.Payload
}
