/*
 * Defines fixed subcategory lists for the photo, illustration and design-template stock
 * categories, plus their chip labels. Each entry holds one of two filters: a collection filter
 * with a numeric collection id, or a query filter with free search text. allFor picks a list by
 * category. toLabel looks up a string resource by subcategory id and falls back to title-cased id
 * words when no branch matches. Ids must stay in step between the lists and the label table, or
 * the fallback text shows instead of the localized label.
 */
package unnamed

import android.content.Context
import com.daltarel.freepik.R

object ImageCategories {

    /**
     * Photo subcategories mix collection filters (people, product) with text queries, and the
     * backgrounds query text is shared with design-background.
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
     * Illustration subcategories are all text queries, and design-background reuses the photo
     * backgrounds query.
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
     * Every design-template entry filters by collection id rather than by query text.
     */
    val designTemplateCategories = listOf(
        searchCategory("designs-social-media", "15800119"),
        searchCategory("designs-marketing", "15827215"),
        searchCategory("designs-poster", "15806900"),
        searchCategory("designs-business", "15809949"),
        searchCategory("designs-branding", "15667355"),
        searchCategory("designs-styles", "15833942"),
    )

    /** The subcategories offered under a stock category (photos, illustrations, design templates). */
    fun allFor(category: StockCategory): List<StockSubcategory> = when (category) {
        // The when has no else branch, so adding a StockCategory value will not compile until it
        // gets a branch here.
        StockCategory.PHOTOS -> photoCategories
        // Illustrations use designCategories, not the design-template list below.
        StockCategory.ILLUSTRATIONS -> designCategories
        StockCategory.DESIGNS -> designTemplateCategories
    }

    /**
     * Creates a subcategory with [FilterValue.Collection].
     */
    fun searchCategory(id: String, collectionId: String) =
        StockSubcategory(id = id, filter = FilterValue.Collection(collectionId))

    /**
     * Creates a subcategory with [FilterValue.Query].
     */
    fun styleCategory(id: String, query: String) =
        StockSubcategory(id = id, filter = FilterValue.Query(query))
}

/** The chip label of a subcategory (the design lists reuse the backgrounds and styles labels). */
fun StockSubcategory.toLabel(context: Context): String {
    // Only the id string picks the label, so the same id in two lists always gets the same text.
    val labelRes = when (id) {
        "backgrounds"      -> R.string.stock_sub_backgrounds
        "environments"     -> R.string.stock_sub_environments
        "nature-elements"  -> R.string.stock_sub_nature_elements
        "food-drinks"      -> R.string.stock_sub_food_drinks
        "people-portraits" -> R.string.stock_sub_people_portraits
        "body-expressions" -> R.string.stock_sub_body_expressions
        "styles-aesthetics"-> R.string.stock_sub_styles_aesthetics
        "atmosphere"       -> R.string.stock_sub_atmosphere
        "product-commercial" -> R.string.stock_sub_product_commercial
        "designs-poster"   -> R.string.stock_sub_poster
        "designs-branding" -> R.string.stock_sub_branding
        "designs-business" -> R.string.stock_sub_business
        "designs-social-media" -> R.string.stock_sub_social_media
        "designs-marketing"-> R.string.stock_sub_marketing
        "designs-styles"   -> R.string.stock_sub_styles
        "design-styles"    -> R.string.stock_sub_styles
        "design-concept"   -> R.string.stock_sub_concept
        "design-scene"     -> R.string.stock_sub_scene
        "design-background"-> R.string.stock_sub_backgrounds
        "design-characters"-> R.string.stock_sub_characters
        "design-industry"  -> R.string.stock_sub_industry
        "design-mood"      -> R.string.stock_sub_mood
        else               -> null
    }
    // getString runs only when a resource matched. Unmatched ids split on hyphens and capitalise
    // each word, so "nature-night" becomes "Nature Night".
    return labelRes?.let(context::getString)
        ?: id.split("-").joinToString(" ") { it.replaceFirstChar { c -> c.uppercase() } }
}
