/*
 * Loads one item from the repository and, when it exists, sets its imageQwenDisabled flag from the
 * remote config filters.
 */
package unnamed

class ImageQwenFeatureGate(
    val repository: ProcessingDataSource,
    val remoteConfig: StyleRepository
) {
    suspend operator fun invoke(): Result2<EdgeInsets2?> =
        when (val countResult = repository.countItems()) {
            is Result2.Failure -> countResult
            is Result2.Success ->
                Result2.Success(
                    countResult.value?.let {
                        // Filters are fetched only for a successful, non-null result. A failure or
                        // a null value is passed on without a remote config call.
                        val isQwenDisabled = isImageQwenDisabled()
                        it.copy(imageQwenDisabled = isQwenDisabled)
                    }
                )
        }

    suspend fun isImageQwenDisabled(): Boolean {
        val filters = remoteConfig.fetchFilters()
        // A null filters object, a missing features map or key, or any value other than true
        // leaves the feature off.
        val isQwenEnabled = filters?.features?.get("pikaso-image-qwen") == true
        return !isQwenEnabled
    }
}
