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
    // With null filters no map is built, so sort order and the sticker type are never sent.
    val queryParams = filters?.let {
        buildMap {
            filters.apply {
                put("order", sortsBy.toQueryParam())
                license?.apply { put("filters[free_svg]", toQueryParam()) }
                colorTypes?.apply { toQueryParam()?.apply { put("filters[color]", this) } }
                shape?.apply { toQueryParam()?.apply { put("filters[shape]", this) } }
            }
        }.toMutableMap()
    }
    // the sticker type is only sent together with filters
    if (isSticker) queryParams?.put("filters[icon_type][]", "sticker")
    // an empty term is sent as null
    val query = term?.ifEmpty { null }
    // Always the icon type; stickers are selected only through the filter parameter.
    val iconType = IconType.Icon.toQueryType()
    // A null map is sent as empty.
    return this.searchIcons(query, null, page, null, iconType, queryParams ?: emptyMap())
}
