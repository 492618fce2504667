/*
 * Subclasses turn a prompt and its prior messages into a result-wrapped message.
 */
package unnamed

abstract class PromptRequestFactory {
    abstract fun buildRequest(
        prompt: String,
        context: List<Message>
    ): ResultHolder<Message>
}
