// Written from its callers: TrendScheme.asDomainModel (the fields it fills).
package unnamed

data class Trend(
    val url: String,
    val title: String,
    val previews: List<Resource>,
    val term: String?,
    val resourceType: String,
    val contentCategory: IconType?,
    val author: AuthorModel?,
)
