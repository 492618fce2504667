/*
 * Models the entries of a generation feed as a sealed set of adapter items: a user message, an
 * in-progress generation, a video result and a failure. Each case returns its itemId from id() and
 * the whole value from content(), so comparing content uses data-class equality across every
 * constructor field.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

sealed interface GenerationItem : DelegateAdapterItem {
    val itemId: String

    data class UserMessage(
        override val itemId: String,
        val text: String,
    ) : GenerationItem {
        override fun id(): Any = itemId

        override fun content(): Any = this
    }

    /**
     * Only itemId and startedAtMs are always present; label, instruction and aspect ratio may be
     * null.
     */
    data class Generating(
        override val itemId: String,
        val label: String?,
        val instruction: String?,
        val aspectRatio: String?,
        val startedAtMs: Long,
    ) : GenerationItem {
        override fun id(): Any = itemId

        override fun content(): Any = this
    }

    /**
     * Besides itemId, only videoUrl, aspectRatio and creationIdentifier must be passed; trim
     * bounds default to null and every flag defaults to false.
     */
    data class VideoResult(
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
        val trimEndMs: Long? = null,
    ) : GenerationItem {
        override fun id(): Any = itemId

        override fun content(): Any = this
    }

    data class Failure(
        override val itemId: String,
        val message: String,
        val action: FailureAction?,
    ) : GenerationItem {
        override fun id(): Any = itemId

        override fun content(): Any = this

        /**
         * Both actions carry only a label, so the subtype alone tells a Retry from a Cta.
         */
        sealed interface FailureAction {
            val label: String

            data class Retry(override val label: String) : FailureAction

            data class Cta(override val label: String) : FailureAction
        }
    }
}
