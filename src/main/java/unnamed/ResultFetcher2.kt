package unnamed

class ResultFetcher2(
    private val source: ResultSource,
) {
    suspend fun fetchResult(): Any? {
        // A failure returns FeatureLimits.DEFAULT, and its error must be an ApiError or the cast
        // throws.
        return when (val result = source.fetch()) {
            is Result2.Success -> result.value
            is Result2.Failure -> {
                val error = result.error as ApiError
                FeatureLimits.DEFAULT
            }
        }
    }
}
