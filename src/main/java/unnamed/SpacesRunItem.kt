package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** A Spaces run confirmation the user already answered, with what it ran and the answer. */
data class SpacesRunItem(
    val agentMessageId: String,
    val summary: String,
    val approvalState: ApprovalResult,
) : DelegateAdapterItem {
    override fun id(): Any = agentMessageId

    override fun content(): Any = listOf(summary, approvalState)
}
