// Written from its callers: IconScheme.asDomainModel and IconsRelatedScheme (an icon with its style, family, author, thumbnails, tags and related icons).
package unnamed

data class IconItemWrapper(
    val id: Int,
    val name: String,
    val created: String,
    val slug: String,
    val style: IconStyle?,
    val family: IconFamily?,
    val author: AuthorModel,
    val thumbnails: List<ThumbnailInfo>,
    val freeSvg: Boolean,
    val tags: List<KeywordModel>?,
    val related: IconsRelated?,
)
