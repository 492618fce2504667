/*
 * Models chat list rows as data classes under one sealed interface, covering sent text,
 * in-progress generation, failures and video results. Each class shown implements
 * DelegateAdapterItem by returning its itemId from id() and the item itself from content(), and
 * overrides toString with a short type tag.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

sealed interface ChatItem : DelegateAdapterItem {
    /**
     * Every subtype shown returns this from id(), so it serves as the row's identity key.
     */
    val itemId: String

    data class UserMessageItem(
        override val itemId: String,
        val text: String
    ) : ChatItem {
        override fun id(): Any = itemId
        /**
         * Returning the data object itself means two contents compare equal only when every
         * constructor field matches, by data-class equality.
         */
        override fun content(): Any = this
        override fun toString(): String = "UserMessage(itemId=$itemId, text=$text)"
    }

    data class GeneratingItem(
        override val itemId: String,
        val label: String?,
        val instruction: String?,
        val aspectRatio: String?,
        val startedAtMs: Long
    ) : ChatItem {
        override fun id(): Any = itemId
        override fun content(): Any = this
        override fun toString(): String =
            "Generating(itemId=$itemId, label=$label, instruction=$instruction, aspectRatio=$aspectRatio, startedAtMs=$startedAtMs)"
    }

    data class FailureItem(
        override val itemId: String,
        val message: String,
        val action: FailureAction?
    ) : ChatItem {
        override fun id(): Any = itemId
        override fun content(): Any = this
        override fun toString(): String = "Failure(itemId=$itemId, message=$message, action=$action)"

        /**
         * Only the label is shared; the subtype present decides the kind of action, and a null
         * action on the failure means none is offered.
         */
        sealed interface FailureAction {
            val label: String

            data class RetryAction(override val label: String) : FailureAction {
                override fun toString(): String = "Retry(label=$label)"
            }

            data class CtaAction(override val label: String) : FailureAction {
                override fun toString(): String = "Cta(label=$label)"
            }
        }
    }

    /**
     * Besides itemId, only videoUrl, aspectRatio and creationIdentifier lack defaults; the trim
     * bounds stay null unless set.
     */
    data class VideoResultItem(
        override val itemId: String,
        val videoUrl: String,
        val thumbnailUrl: String? = null,
        val alignEnd: Boolean = false,
        val aspectRatio: String?,
        val autoPlayOnBind: Boolean = false,
        val enterFromComposer: Boolean = false,
        val creationIdentifier: String?,
        val isLoading: Boolean = false,
        val trimStartMs: Long? = null,
        val trimEndMs: Long? = null
    ) : ChatItem {
        override fun id(): Any = itemId
        override fun content(): Any = this
        override fun toString(): String =
            "VideoResult(itemId=$itemId, videoUrl=$videoUrl, thumbnailUrl=$thumbnailUrl, alignEnd=$alignEnd, " +
                "aspectRatio=$aspectRatio, autoPlayOnBind=$autoPlayOnBind, enterFromComposer=$enterFromComposer, " +
                "creationIdentifier=$creationIdentifier, isLoading=$isLoading, trimStartMs=$trimStartMs, trimEndMs=$trimEndMs)"
    }
}
