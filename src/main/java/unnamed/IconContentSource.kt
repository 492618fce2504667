/*
 * Suspending contract for icon data: search by query, load one icon by id, popular icons and
 * categories, each wrapped in Result.
 */
package unnamed

interface IconContentSource {

    suspend fun searchIcons(
        query: SearchQuery
    ): Result<PagedWrapper<List<IconItemWrapper>>>

    suspend fun loadIconById(
        iconId: Long
    ): Result<IconItemWrapper>

    suspend fun loadPopularIcons(): Result<PagedWrapper<List<IconItemWrapper>>>

    suspend fun loadCategories(): Result<PagedWrapper<List<IconCategoryItem>>>
}
