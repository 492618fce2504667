/*
 * Turns a page of an author's resources into adapter items. fetchAndBuild loads the page and
 * passes failures through unchanged; on success it calls toResult, which builds the item list and
 * collects the page's ids and total. Items from earlier pages are kept ahead of the new ones.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class ResourceListBuilder(
    val resourceRepository: ResourceRepository,
    val accessChecker: ResourceContentAccessResolver,
) {
    suspend fun fetchAndBuild(
        authorId: Int,
        page: Int,
        previous: List<DelegateAdapterItem>?,
    ): Result2<SearchResultWrapperView> {
        return when (val result = resourceRepository.loadAuthorResources(authorId, page)) {
            is Result2.Failure -> result
            is Result2.Success -> Result2.Success(toResult(result.value, previous))
        }
    }

    suspend fun buildItems(
        data: SearchResultWrapper,
        previous: List<DelegateAdapterItem>?,
    ): List<DelegateAdapterItem> {
        val items = mutableListOf<DelegateAdapterItem>()

        // EmptyDelegateItem entries are dropped from the carried-over items, so an empty
        // placeholder goes away once content is appended.
        previous?.let { items.addAll(it.filterNot { item -> item is EmptyDelegateItem }) }
        // An empty page returns only the carried-over items.
        if (data.data.isEmpty()) return items

        // Icons are skipped. A license of "premium" marks the item premium and sets its access
        // level through accessChecker.
        data.data
            .filter { it.imageType != "icon" }
            .forEach { resource ->
                val isPremium = resource.license == "premium"
                val access = accessChecker.resolveAccess(isPremium)
                val authorDetails = resource.author.let { AuthorView(it.id, it.name, it.slug, it.avatar, false) }
                val imageParams = resource.imagePreviewUrl.let {
                    // A missing ratio becomes 0f.
                    ImageItem2(id = resource.id, imageId = it.id, url = it.url, size = it.size, ratio = it.ratio ?: 0f, width = it.width, height = it.height, premium = isPremium, type = it.type)
                }

                items.add(
                    ItemSelection(
                        resource.id,
                        imageParams,
                        authorDetails,
                        false,
                        access,
                    )
                )
            }

        return items
    }

    suspend fun toResult(data: SearchResultWrapper, previous: List<DelegateAdapterItem>?): SearchResultWrapperView {
        val items = buildItems(data, previous)
        // The ids cover every resource on the page, including icons left out of the items.
        val ids = mutableListOf<Int>().apply { addAll(data.data.map { it.id }) }
        val total = data.pagination?.total ?: 0

        return SearchResultWrapperView(
            resources = items,
            newResourcesIds = ids,
            total = total
        )
    }
}
