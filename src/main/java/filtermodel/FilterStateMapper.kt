package filtermodel

import unnamed.ColorFilter
import unnamed.LicenseFilter
import unnamed.Orientation
import unnamed.PeopleFilter
import unnamed.SearchFilters
import unnamed.SortOrder

/**
 * The search filters this dialog state stands for. A group left on "all" sets nothing; content
 * type and period are not search filters and are left out.
 */
fun FilterState.toFilters(): SearchFilters {
    fun Map<FilterKey, Boolean>?.chosen(key: FilterKey) = this?.get(key) == true
    return SearchFilters(
        sortsBy = if (query == SortOrder.Recent.value) SortOrder.Recent else SortOrder.Relevant,
        license = when {
            licence.chosen(FilterKey.FILTER_LICENSE_FREE) -> LicenseFilter.FREE
            licence.chosen(FilterKey.FILTER_LICENSE_PREMIUM) || premiumOnly == true -> LicenseFilter.PREMIUM
            else -> null
        },
        people = when {
            people.chosen(FilterKey.FILTER_PEOPLE_EXCLUDED) -> PeopleFilter.EXCLUDED
            people.chosen(FilterKey.FILTER_PEOPLE_INCLUDED) -> PeopleFilter.INCLUDED
            else -> null
        },
        color = ColorFilter.values().firstOrNull { it.value == color },
        orientation = listOfNotNull(
            Orientation.HORIZONTAL.takeIf { orientation.chosen(FilterKey.FILTER_ORIENTATION_LANDSCAPE) },
            Orientation.VERTICAL.takeIf { orientation.chosen(FilterKey.FILTER_ORIENTATION_PORTRAIT) },
            Orientation.SQUARE.takeIf { orientation.chosen(FilterKey.FILTER_ORIENTATION_SQUARE) },
            Orientation.PANORAMIC.takeIf { orientation.chosen(FilterKey.FILTER_ORIENTATION_PANORAMIC) },
        ),
    )
}
