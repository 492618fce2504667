/*
 * Builds the adapter item list for one page of icon search. loadIcons first uses isCategoriesView
 * to choose its lead: either a categories heading with a slider of every IconCategory entry, or
 * the items already shown. It then queries the repository's data source and, on success, appends a
 * popular heading or a result count, followed by the converted icons. A Failure is returned
 * unchanged, so the lead items built before the search are discarded.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class IconsListBuilder(val iconsRepository: IconSearchApi) {

    companion object {
        /**
         * The categories view is shown on the first page when there is no search query,
         * no filter is active and no items are loaded yet.
         */
        @JvmStatic
        fun isCategoriesView(
            query: String,
            filters: SearchFilters?,
            page: Int,
            totalItems: List<*>?
        ): Boolean {
            // Null filters count as zero active filters, so the categories view can then
            // apply.
            val activeFilters = filters?.countActiveFilters() ?: 0
            val hasNoActiveFilters = activeFilters == 0
            val hasNoSearchQuery = query.isEmpty()
            val isFirstPage = page == 1
            val hasNoContent = totalItems.isNullOrEmpty()
            return hasNoSearchQuery && hasNoActiveFilters && isFirstPage && hasNoContent
        }
    }

    suspend fun loadIcons(
        query: String?,
        page: Int,
        filters: SearchFilters?,
        totalItems: List<DelegateAdapterItem>?
    ): Result<List<DelegateAdapterItem>> {
        val isCategoriesView =
            isCategoriesView(
                query = query.orEmpty(),
                filters = filters,
                page = page,
                totalItems = totalItems
            )
        val list = ArrayList<DelegateAdapterItem>()

        if (isCategoriesView) {
            list += SectionSmallItem("icons_categories_title")
            val categoryItems = IconCategory.entries.mapTo(ArrayList()) { category ->
                IconCategoryItem(category.title, category.icon)
            }
            list += IconsCategoriesSliderItem(categoryItems)
        } else {
            // Outside the categories view, the items already accumulated are carried over so that
            // later pages append to them; a null list adds nothing.
            list += (totalItems ?: emptyList())
        }

        // The search runs whichever lead was chosen, and a null query is sent as an empty string.
        val result = iconsRepository.dataSource
            .searchIcons(page, query.orEmpty(), filters)
        return when (result) {
            is Result.Success -> {
                val data = result.data
                val q = query.orEmpty()
                val icons = data.items
                val pagination = data.pagination
                // A missing pagination block counts as a total of 0.
                val total = (pagination?.total ?: 0)
                val allList = ArrayList<DelegateAdapterItem>()
                // EmptyDelegateItem placeholders are dropped before the new page's items are
                // added.
                allList.addAll(list.filterNot { it is EmptyDelegateItem })

                // Passing null filters and null items reduces the check to an empty query on page
                // 1. So, unlike the first check, the popular heading still appears when filters
                // are active or items were passed in.
                if (isCategoriesView(
                        query = q,
                        filters = null,
                        page = page,
                        totalItems = null
                    )
                ) {
                    allList += SectionSmallItem("icons_popular_title")
                } else if (page == 1) {
                    allList += ResultsCountItem(total, IconType.Icon)
                }
                if (!icons.isNullOrEmpty()) {
                    icons.forEach { iconItem ->
                        val item = ((iconItem) as IconItemWrapper).toAdapterItem()
                        allList.add(item)
                    }
                }
                Result.Success(allList)
            }

            is Result.Failure -> result
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
