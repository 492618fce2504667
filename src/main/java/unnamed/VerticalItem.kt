/*
 * Holds five optional read-only values with value equality, a hash in the same 31-multiplier
 * pattern, and a text form that also prints two fixed fields.
 */
package unnamed

class VerticalItem(
    val keyword: String? = null,
    val title: String? = null,
    val image: String? = null,
    val category: IconType? = null,
    val searchFilters: SearchFilters? = null
) {
    override fun equals(other: Any?): Boolean {
        // category is compared by identity, not equals, so two items match only when they hold the
        // very same IconType instance.
        return this === other || other is VerticalItem && keyword == other.keyword && title == other.title &&
                image == other.image && category === other.category && searchFilters == other.searchFilters
    }

    // term is always null and isNew always false, so they only add the factor and the constant below
    override fun hashCode(): Int {
        return (((((keyword.hashCode() * 31 + title.hashCode()) * 31 + image.hashCode()) * 31 + category.hashCode()) * 31 + searchFilters.hashCode()) * 961) + false.hashCode()
    }

    override fun toString(): String {
        return "Vertical(keyword=" + keyword + ", title=" + title + ", image=" + image + ", category=" + category + ", searchFilters=" + searchFilters + ", term=null, isNew=false)"
    }
}
