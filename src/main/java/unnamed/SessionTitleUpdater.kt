/*
 * Cleans a session title and asks the repository to rename the session, returning the cleaned
 * title on success.
 */
package unnamed

class SessionTitleUpdater(
    private val repository: MessageRepository
) {
    suspend fun updateTitle(token: String, rawTitle: String): Result<String> {
        // Trims before cutting to 120 characters, so "  abc  " becomes "abc". A title that is only
        // whitespace ends up empty.
        val title = rawTitle
            .trim()
            .take(120)
        if (title.isEmpty()) {
            return Result.Failure(ApiError.MessageError("Empty title"))
        }

        return when (val result = repository.renameSession(token, title)) {
            is Result.Success -> Result.Success(title)
            is Result.Failure -> result
        }
    }
}
