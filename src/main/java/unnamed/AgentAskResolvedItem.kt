package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** An answered ask-input prompt: each question with the answer the user gave. */
data class AgentAskResolvedItem(
    val messageId: String,
    val answers: List<QuestionAnswer>,
) : DelegateAdapterItem {
    override fun id(): Any = messageId

    override fun content(): Any = answers
}
