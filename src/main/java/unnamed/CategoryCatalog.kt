/*
 * Holds fixed, ordered category lists for photos, illustrations and design types. Each entry pairs
 * an id string with either a search query or a tag term, built through the two factory functions
 * below.
 */
package unnamed

object CategoryCatalog {
    val photoCategories: List<Category> = listOf(
        searchCategory("people-portraits", "15655748"),
        tagCategory("body-expressions", "aesthetic vibes portrait expressions"),
        searchCategory("product-commercial", "15630001"),
        tagCategory("food-drinks", "food and drink restaurant"),
        tagCategory("backgrounds", "ai vibes background"),
        tagCategory("environments", "places and interiors"),
        tagCategory("nature-elements", "nature"),
        tagCategory("atmosphere", "well-lit vibes portrait"),
        tagCategory("styles-aesthetics", "artistic vibes photography")
    )

    val illustrationCategories: List<Category> = listOf(
        tagCategory("design-concept", "creativity illustrations"),
        tagCategory("design-styles", "digital art"),
        tagCategory("design-background", "ai vibes background"),
        tagCategory("design-characters", "cartoon"),
        tagCategory("design-mood", "vibrant colors vibes"),
        tagCategory("design-scene", "street scene"),
        tagCategory("design-industry", "tech vibes")
    )

    val designTypeCategories: List<Category> = listOf(
        searchCategory("designs-social-media", "15800119"),
        searchCategory("designs-marketing", "15827215"),
        searchCategory("designs-poster", "15806900"),
        searchCategory("designs-business", "15809949"),
        searchCategory("designs-branding", "15667355"),
        searchCategory("designs-styles", "15833942")
    )

    /**
     * Wraps the value as a search query; the values passed in this catalog are numeric strings.
     */
    fun searchCategory(id: String, query: String): Category {
        return Category(id, CategoryQuery.Search(query))
    }

    /**
     * Wraps the value as a tag term; the same term can back several ids, as "ai vibes background"
     * backs both "backgrounds" and "design-background".
     */
    fun tagCategory(id: String, tagTerm: String): Category {
        return Category(id, CategoryQuery.Tag(tagTerm))
    }
}
