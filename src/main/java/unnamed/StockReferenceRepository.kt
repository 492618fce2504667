/*
 * Implements ExploreDataSource over the api's stock-reference endpoints. Each call is wrapped in
 * tryCall, so errors come back as Result values rather than being thrown.
 */
package unnamed

import com.daltarel.freepik.data.remote.freepik.stock.StockDownloadScheme

class StockReferenceRepository(
    val api: FreepikApi,
    val dataSource: UserInfoRepository,
) : ExploreDataSource {
    override suspend fun fetchPage(query: String, cursor: String?, step: Int) = tryCall {
        api.getStockReferences(question = query, pageSize = step, nextPage = cursor)
    }

    /**
     * A successful call resolves to the signed download URL. If that URL is null or blank, the
     * result becomes a MessageError failure, while failures from the call pass through unchanged.
     */
    override suspend fun fetchDetails(refId: String) = when (val response = tryCall { api.getStockDownload(refId) }) {
        is Result.Success ->
            (response.value as StockDownloadScheme).signedUrl()
                ?.takeIf(String::isNotBlank)
                ?.let(Result::Success)
                ?: Result.Failure(ApiError.MessageError("Stock download response had no signed URL"))

        is Result.Failure -> response
    }

    override suspend fun searchItems(query: String, offset: Int) = tryCall {
        api.searchStockReferences(q = query, offset = offset)
    }

    override suspend fun saveSelections(ids: ArrayList<String>) = tryCall {
        api.saveStockReferenceSelections(ids)
    }
}
