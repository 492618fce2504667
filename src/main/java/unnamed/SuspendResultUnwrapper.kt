/*
 * Fetches an author through AuthorDataSource; on success it maps the nested value to the UI model,
 * keeping null, and failures pass through unchanged.
 */
package unnamed

class SuspendResultUnwrapper(
    private val source: AuthorDataSource
) {

    suspend fun fetchValue(
        input: Int
    ): ResultWrapper<AuthorDetails?> {
        return when (val result = source.invoke(input)) {
            is ResultWrapper.Success -> {
                ResultWrapper.Success(result.value.value?.toUiModel())
            }

            is ResultWrapper.Failure -> result
        }
    }
}
