/*
 * Immutable list item for one assistant message, identified by messageId, whose content snapshot
 * covers text, thinking, streaming state and timestamp. equals and hashCode use all five fields,
 * so two items are equal only when every field matches.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class AgentAssistantMessageItem(
    val timestampMs: Long,
    val messageId: String,
    val text: String,
    val thinking: String?,
    val isStreaming: Boolean,
) : DelegateAdapterItem {

    override fun id(): Any = messageId

    /**
     * Example: the same messageId with longer text while streaming gives an equal id but a
     * different content list.
     */
    override fun content(): Any = listOf(text, thinking, isStreaming, timestampMs)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgentAssistantMessageItem) return false
        return messageId == other.messageId &&
                text == other.text &&
                thinking == other.thinking &&
                isStreaming == other.isStreaming &&
                timestampMs == other.timestampMs
    }

    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (thinking?.hashCode() ?: 0)
        result = 31 * result + isStreaming.hashCode()
        result = 31 * result + timestampMs.hashCode()
        return result
    }

    override fun toString(): String =
        "AgentAssistantMessageItem(messageId=$messageId, text=$text, thinking=$thinking, " +
                "isStreaming=$isStreaming, timestampMs=$timestampMs)"
}
