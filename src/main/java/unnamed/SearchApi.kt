package unnamed

/**
 * Both calls suspend and return the response as an OpenResource.
 */
interface SearchApi {

    suspend fun requestList(
        query: String,
        types: String?,
    ): OpenResource

    suspend fun requestDetails(
        id: String,
        type: String?,
        page: Int,
        mediaType: String?,
        license: String?,
        limit: Int?,
        processors: String?
    ): OpenResource
}
