package unnamed

class VoiceChangerRepository(
    private val source: UpdateDataSource,
) {
    suspend fun fetchResult(): Any? {
        // A failure returns FeatureLimits.DEFAULT; any other result throws.
        return when (val result = source.loadAll()) {
            is Result2.Success<*> -> result.value
            is Result2.Failure -> FeatureLimits.DEFAULT
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
