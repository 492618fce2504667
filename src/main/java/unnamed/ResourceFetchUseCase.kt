package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import java.util.Locale

/**
 * Loads the stock picker's pages: a collection subcategory reads that stock collection, any other
 * filter searches the stock images of the category with the subcategory's and the typed query.
 */
class ResourceFetchUseCase(
    private val api: FreepikApi,
    private val userInfo: UserInfoRepository,
    private val accessResolver: ResourceContentAccessResolver,
) {

    /**
     * Later pages drop assets already in [cachedItems] (keyed as the presenter keys them), so a
     * listing that shifted between requests shows no item twice.
     */
    suspend fun fetch(query: ResourceSearchQuery, cachedItems: Map<Int, StockAsset>): StockPage {
        val lang = Locale.getDefault().language
        val userId = userInfo.loadUserInfo().id
        val filter = query.subcategory?.filter
        val page = if (filter is FilterValue.Collection) {
            api.getStockCollection(filter.collectionId, query.page, PAGE_SIZE, lang, userId).asDomainModel()
        } else {
            val text = listOfNotNull((filter as? FilterValue.Query)?.query, query.query.ifBlank { null }).joinToString(" ")
            api.getStockImages(1, query.page, PAGE_SIZE, text, query.category.name.lowercase(Locale.ROOT), lang, userId).asDomainModel()
        }
        if (query.page <= 1) return page
        return page.copy(stockList = page.stockList.filterNot { cachedItems.containsKey(it.key()) })
    }

    /** The rows shown so far (without the loading row) followed by one selectable row per asset. */
    suspend fun toAdapterItems(page: StockPage, currentItems: List<DelegateAdapterItem>?): List<DelegateAdapterItem> =
        currentItems.orEmpty().filterNot { it is EmptyDelegateItem } + page.stockList.map { asset ->
            val id = asset.key()
            ItemSelection(
                resourceId = id,
                aspectRatio = ImageItem2(
                    id = id,
                    url = asset.previewUrl,
                    width = asset.width,
                    height = asset.height,
                    ratio = if (asset.height > 0) asset.width.toFloat() / asset.height else 1f,
                    premium = asset.isPremium,
                    isAiGenerated = asset.isAiGenerated,
                ),
                aiGenerated = asset.isAiGenerated,
                access = accessResolver.resolveAccess(asset.isPremium),
            )
        }

    private fun StockAsset.key(): Int = id.toIntOrNull() ?: id.hashCode()

    private companion object {
        const val PAGE_SIZE = 50
    }
}
