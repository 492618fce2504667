package unnamed

object ImageCategories {

    /**
     * searchCategory entries take a numeric collection id, and styleCategory entries take
     * free-text queries.
     */
    val photoCategories = listOf(
        searchCategory("people-portraits", "15655748"),
        styleCategory("body-expressions", "aesthetic vibes portrait expressions"),
        searchCategory("product-commercial", "15630001"),
        styleCategory("food-drinks", "food and drink restaurant"),
        styleCategory("backgrounds", "ai vibes background"),
        styleCategory("environments", "places and interiors"),
        styleCategory("nature-elements", "nature"),
        styleCategory("atmosphere", "well-lit vibes portrait"),
        styleCategory("styles-aesthetics", "artistic vibes photography"),
    )

    /**
     * "ai vibes background" also appears in the photo list, under a different id.
     */
    val designCategories = listOf(
        styleCategory("design-concept", "creativity illustrations"),
        styleCategory("design-styles", "digital art"),
        styleCategory("design-background", "ai vibes background"),
        styleCategory("design-characters", "cartoon"),
        styleCategory("design-mood", "vibrant colors vibes"),
        styleCategory("design-scene", "street scene"),
        styleCategory("design-industry", "tech vibes"),
    )

    /**
     * Every template entry is collection-based, unlike the design list above.
     */
    val designTemplateCategories = listOf(
        searchCategory("designs-social-media", "15800119"),
        searchCategory("designs-marketing", "15827215"),
        searchCategory("designs-poster", "15806900"),
        searchCategory("designs-business", "15809949"),
        searchCategory("designs-branding", "15667355"),
        searchCategory("designs-styles", "15833942"),
    )

    /**
     * Creates a subcategory with [FilterValue.CollectionSource].
     */
    fun searchCategory(id: String, collectionId: String) =
        StockSubcategory(id = id, first = FilterValue.CollectionSource(collectionId))

    /**
     * Creates a subcategory with [FilterValue.QuerySource].
     */
    fun styleCategory(id: String, query: String) =
        StockSubcategory(id = id, first = FilterValue.QuerySource(query))
}
