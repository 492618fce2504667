package unnamed

import java.util.Locale

/** The explore screen's stock collections, read from [remote]. */
class StockCollectionsRepository(val remote: StockCollectionsRemoteDataSource)

/** The curated stock collections of the service (GET <brand>-collections-preview), for the signed-in user in the device language. */
class StockCollectionsRemoteDataSource(
    private val api: FreepikApi,
    private val userInfo: UserInfoDao,
) {
    /** The previews of the collections [ids]; ids the service does not know are left out. */
    suspend fun fetchItems(ids: List<String>): ResultWrapper<List<StockCollectionPreview>> {
        val userId = userInfo.getUserId()?.toInt() ?: 0
        return when (val result = tryCall { api.getCollectionPreviews(ids, Locale.getDefault().language, userId) }) {
            is ResultWrapper.Success -> ResultWrapper.Success(result.value.asDomainModel())
            is ResultWrapper.Failure -> result
        }
    }
}
