package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * The row under a root comment that shows or hides its [replyCount] replies; [rootId] is the
 * root comment's id.
 */
data class ThreadToggleItem(
    val rootId: Long,
    val replyCount: Int,
    val repliesExpanded: Boolean,
) : DelegateAdapterItem {
    override fun id(): Any = "thread_toggle_$rootId"

    override fun content(): Any = this
}
