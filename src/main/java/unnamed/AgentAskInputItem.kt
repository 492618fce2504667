/*
 * Wraps one agent message's questions as a delegate-adapter item: the message id is the item
 * identity and the question list its content, while equality and hash compare both fields.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class AgentAskInputItem(
    val messageId: String,
    val questions: ArrayList<Any>
) : DelegateAdapterItem {

    override fun id(): Any = messageId

    override fun content(): Any = questions

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgentAskInputItem) return false
        return messageId == other.messageId && questions == other.questions
    }

    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + questions.hashCode()
        return result
    }

    override fun toString(): String =
        "AgentAskInputItem(messageId=$messageId, questions=$questions)"
}
