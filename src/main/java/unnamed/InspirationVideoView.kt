package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Adapter item for an inspiration video prompt.
 *
 * @property prompt The prompt text for the inspiration video
 * @property type The type of video prompt card
 */
internal class InspirationVideoView(
    val prompt: String,
    val type: VideoPromptType
) : DelegateAdapterItem {
    /**
     * Sums the two hashes, unlike hashCode(), which multiplies by 31 first. Equal views still get
     * equal ids.
     */
    override fun id(): Any = prompt.hashCode() + type.hashCode()

    /**
     * A new object is built on each call, so the adapter compares content through equals, not
     * identity.
     */
    override fun content(): Any = InspirationVideoContent(
        prompt = prompt,
        type = type
    )

    /**
     * Equality uses prompt and type only, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InspirationVideoView) return false
        return prompt == other.prompt &&
            type == other.type
    }

    override fun hashCode(): Int {
        var result = prompt.hashCode()
        result = 31 * result + type.hashCode()
        // metadata is always null and hashes as 0
        result = 31 * result
        return result
    }

    override fun toString(): String =
        "InspirationVideoView(prompt=$prompt, type=$type, metadata=null)"

    /**
     * Uses the enum constant's name followed by the prompt text.
     */
    override fun accessibilityLabel(): String = "${type.name}: $prompt"

    /**
     * Content compared by the delegate adapter.
     */
    class InspirationVideoContent(
        val prompt: String,
        val type: VideoPromptType
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Uses a javaClass check, so only exact InspirationVideoContent instances can be
            // equal.
            if (javaClass != other?.javaClass) return false
            other as InspirationVideoContent
            return prompt == other.prompt &&
                type == other.type
        }

        override fun hashCode(): Int {
            var result = prompt.hashCode()
            result = 31 * result + type.hashCode()
            // metadata is always null and hashes as 0
            result = 31 * result
            return result
        }
    }
}
