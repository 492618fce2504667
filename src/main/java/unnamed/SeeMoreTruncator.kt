package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * The trailing "see more" / "add" entry of a list: [text] is its label, and [isCompact] asks for
 * the small form (used when other items precede it).
 */
data class SeeMoreTruncator(
    val text: String,
    val isCompact: Boolean,
) : DelegateAdapterItem {
    // A list holds at most one such entry, so its label identifies it.
    override fun id(): Any = "see_more:$text"

    override fun content(): Any = this
}
