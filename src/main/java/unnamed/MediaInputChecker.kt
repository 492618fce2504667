package unnamed

/**
 * Rejects requests whose inputs are all blank or that carry a data URI with
 * an empty payload before handing them to the repository.
 */
class MediaInputChecker(
    val delegate: ChatRepository,
) {
    suspend fun submit(
        text: String?,
        systemPrompt: String?,
        mediaUrlOrBase64: String?,
    ): ApiResult<Unit> {
        // Blank values count as absent and reach the delegate as null.
        val normalizedText = text?.takeIf { it.isNotBlank() }
        val normalizedSystemPrompt = systemPrompt?.takeIf { it.isNotBlank() }
        val normalizedMedia = mediaUrlOrBase64?.takeIf { it.isNotBlank() }
        val trimmed = listOfNotNull(
            normalizedText,
            normalizedSystemPrompt,
            normalizedMedia,
        )
        if (trimmed.isEmpty()) {
            return ApiResult.Failure(
                ApiError.InvalidInput,
            )
        }
        // An input with nothing after its "base64," marker has no content.
        val suspiciousInputs = trimmed.any {
            // With no "base64," marker the whole string is kept, so plain text passes.
            // "data:image/png;base64," gives "" and is rejected.
            it.substringAfter("base64,", it).isBlank()
        }
        if (suspiciousInputs) {
            return ApiResult.Failure(
                ApiError.InvalidInput,
            )
        }
        return delegate.submit(normalizedText, normalizedSystemPrompt, normalizedMedia)
    }
}
