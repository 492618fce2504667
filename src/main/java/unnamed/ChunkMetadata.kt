package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * A text chunk in a list. isCurrent marks the chunk that a new selection replaces; isHighlighted
 * marks the selected one; position is its slot in the list.
 */
data class ChunkMetadata(
    val text: String? = null,
    val position: Int = 0,
    val isHighlighted: Boolean = false,
    val isCurrent: Boolean = false,
) : DelegateAdapterItem {
    override fun id(): Any = position

    override fun content(): Any = this
}
