package unnamed

/**
 * Utility object providing filtering functions for request data items.
 *
 * This object contains logic to filter [RequestDataItem] lists based on
 * reference type configuration and maximum reference limits.
 */
object ItemFilters {

    /**
     * Filters a list of [RequestDataItem] based on configuration and item type.
     *
     * @param list Items to filter
     * @param configuration Configuration containing reference type rules and the reference limit
     * @return Filtered list of items that match the configuration rules.
     */
    @JvmStatic
    fun filterItems(list: ArrayList<RequestDataItem>, configuration: EditModel?): List<RequestDataItem> {
        if (list.isEmpty()) {
            return emptyList() // short-circuit early
        }

        // Max references minus one, never below zero; unlimited without a configured limit
        val limit = configuration?.maxReferences?.let { maxOf(it - 1, 0) } ?: Int.MAX_VALUE
        // maxReferences of 0 or 1 gives a limit of 0, so nothing can pass.
        if (limit <= 0) return emptyList()

        var count = 0
        // Greedy in list order. An item that would exceed the limit is skipped, but later lighter
        // items can still fit. For example, with limit 3 and weights 2, 2, 1, the first and third
        // items are kept.
        return list.filterTo(mutableListOf()) { item ->
            // Allow item only if it's in referenceTypes (or if referenceTypes is empty)
            val isAllowedType = configuration?.referenceTypes?.let { types ->
                types.isEmpty() || when (item) {
                    is RequestDataItem.RequestDataItemCreation -> types.contains("image")
                    is RequestDataItem.RequestDataItemUnit -> types.contains("character")
                }
            } ?: true // allow all if no config provided

            // Compute item weight (creation=1, unit=number of its items, at least 1)
            val weight = when (item) {
                is RequestDataItem.RequestDataItemCreation -> 1
                is RequestDataItem.RequestDataItemUnit -> maxOf(1, item.items.size)
            }

            // Enforce limit only if this is a valid type
            if (!isAllowedType) return@filterTo false
            // Only allowed items reach this point, so rejected types never use up the limit.
            if (count + weight > limit) return@filterTo false

            count += weight
            return@filterTo true
        }
    }
}
