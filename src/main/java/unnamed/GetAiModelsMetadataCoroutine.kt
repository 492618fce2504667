/*
 * Fetches AI model metadata from EditVideoApi, with the call wrapped in safeApiCall.
 */
package unnamed

class AiModelsRemoteDataSourceImpl(
    private val api: EditVideoApi,
) {
    suspend fun getAiModelsMetadata() = safeApiCall {
        api.getAiModelsMetadata()
    }
}
