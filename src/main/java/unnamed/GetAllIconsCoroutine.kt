package unnamed

/**
 * Search icons or stickers
 */
suspend fun SearchApi.getAllIcons(
    term: String?,
    filters: FiltersState?,
    isSticker: Boolean,
    page: Int? = null,
): IconsResponse {
    // With null filters the map starts empty, so no sort order or filter is sent.
    val queryParams = filters?.let {
        buildMap {
            filters.apply {
                put("order", sortsBy.toQueryParam())
                license?.apply { put("filters[free_svg]", toQueryParam()) }
                colorTypes?.apply { toQueryParam()?.apply { put("filters[color]", this) } }
                shape?.apply { toQueryParam()?.apply { put("filters[shape]", this) } }
            }
        }.toMutableMap()
    } ?: mutableMapOf<String, String>()
    // the sticker type is sent with or without filters
    if (isSticker) queryParams.put("filters[icon_type][]", "sticker")
    // an empty term is sent as null
    val query = term?.ifEmpty { null }
    // Always the icon type; stickers are selected only through the filter parameter.
    val iconType = IconType.Icon.toQueryType()
    return this.searchIcons(query, null, page, null, iconType, queryParams)
}
