package unnamed

/**
 * Translates a user's prompt text for display (the creation detail and the tool suggestions read
 * it). Callers fall back to the original text when the result is empty or the call fails.
 */
interface TextTranslator {
    suspend fun translate(text: String): String
}
