/*
 * Loads one page of search results and turns it into list adapter items. loadPage runs two setup
 * calls and fetches the page through resourceSource.uploadApi. A Failure is returned as it is; a
 * Success goes to buildPageResult. buildPageResult gets its items from buildItems, which appends
 * the new results after the caller's current items. It then pairs those items with the page's
 * resource ids and its total count.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import java.util.Locale

class PageContentLoader(
    private val resourceSource: AnalyticsTracking,
    private val itemFactory: TextBundle,
    private val accessProvider: ResourceContentAccessResolver,
) {
    suspend fun loadPage(
        page: Int,
        query: String,
        type: IconType,
        filters: SearchFilters,
        currentItems: List<DelegateAdapterItem>?,
    ): ResultWrapper<SearchResultWrapperView> {
        ColorSpaceConstants.init(itemFactory.firstText)

        // Passes the default locale's language code, such as "en".
        ListFactory.addLanguage(FileStorageKt.languages, Locale.getDefault().language)

        // The early return on Failure skips all item building, so the caller gets the failure and
        // no partial list.
        val searchResultWrapper: SearchResultWrapper =
            when (
                val response =
                    resourceSource.uploadApi
                        .submit(page, query, type, filters)
            ) {
                is ResultWrapper.Failure -> return response
                is ResultWrapper.Success -> response.value
            }

        val searchPageLive = buildPageResult(searchResultWrapper, type, currentItems, page)

        return ResultWrapper.Success(searchPageLive)
    }

    suspend fun buildPageResult(
        searchResult: SearchResultWrapper,
        type: IconType,
        currentItems: List<DelegateAdapterItem>?,
        page: Int,
    ): SearchResultWrapperView {
        val itemsList = buildItems(searchResult, type, currentItems, page)

        val resourcesIds = ArrayList<Int>()

        // The ids come from all of data, including the icon results that buildItems leaves out.
        val ids = searchResult.data.map { it.id }
        resourcesIds.addAll(ids)

        // The total falls back to ZERO when the response has no pagination.
        val total = searchResult.pagination?.total ?: ZERO

        return SearchResultWrapperView(itemsList, resourcesIds, total)
    }

    suspend fun buildItems(
        searchResult: SearchResultWrapper,
        type: IconType,
        currentItems: List<DelegateAdapterItem>?,
        page: Int,
    ): List<DelegateAdapterItem> {
        val items = ArrayList<DelegateAdapterItem>()

        // Keep the already loaded items, without the empty placeholder.
        if (currentItems != null) {
            // Placeholder items are dropped so the new results are appended only after real items.
            val itemsToLoad = currentItems.filter { it !is EmptyDelegateItem }
            items.addAll(itemsToLoad)
        }

        // If there are no search results for the requested page, keep only the already-built items.
        if (searchResult.data.isEmpty()) {
            // An empty page returns the earlier items unchanged, so no count header is added, even
            // when page equals ONE.
            return items
        }

        // The count header is added only when page equals ONE, so later pages append results
        // without adding another header.
        if (page == ONE) {
            items
                .add(
                    ResultsCountItem(
                        foundResultsCount = searchResult.pagination?.total ?: ZERO,
                        resourceType = type,
                    ),
                )
        }

        // Skip results whose image is an icon
        val filteredResults =
            searchResult.data.filter {
                it.image.type != "icon"
            }

        filteredResults.forEach {
            // premium is true only for the exact license string "premium". It drives both the
            // access resolution and the image params.
            val premium = it.license == "premium"
            val access = accessProvider.resolveAccess(premium)

            items.add(
                ItemSelection(
                    resourceId = it.id,
                    aspectRatio = ImageInfo.toParams(it.image, it.id, premium),
                    author = it.author.toAuthorView(),
                    aiGenerated = it.isAiGenerated,
                    access = access,
                ),
            )
        }

        return items
    }
}
