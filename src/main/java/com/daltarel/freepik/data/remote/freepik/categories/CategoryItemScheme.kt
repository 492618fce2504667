/*
 * Maps a category entry parsed by Moshi from the remote API into the domain Category. The slug
 * "Disney" is a special case: it clears the search term, forces the type to "author" and swaps in
 * a fixed author built from the constants below. For other slugs, the type and filter come from
 * the first preview after video previews are moved to the front, and the author is the parsed one.
 */
package com.daltarel.freepik.data.remote.freepik.categories

import category.Category
import com.daltarel.freepik.data.remote.freepik.common.AuthorScheme
import com.squareup.moshi.Json
import filter.FilterOption
import unnamed.AuthorModel

private const val DISNEY_AVATAR = "https://avatar.cdn.example/disney-avatar.jpg"

const val DISNEY = "Disney"

const val DISNEY_ID = 1048941

data class CategoryItemScheme(
    @Json(name = "slug") val slug: String?,
    @Json(name = "url") val url: String,
    @Json(name = "title") val title: String,
    @Json(name = "previews") val preview: List<PreviewScheme>,
    @Json(name = "author") val author: AuthorScheme?,
){
    /**
     * A Disney slug wins over a calendar URL. With no previews, or previews that don't decide the
     * type, the result is an empty string.
     */
    private fun checkResourcesType(): String = when {
        isDisney() -> "author"

        url.contains("calendar") -> "calendar"

        else -> sortPreviewsByType(preview).firstOrNull()?.type ?: ""
    }

    /**
     * A video preview anywhere in the list decides the filter, even if a photo comes before it. An
     * empty list, or a type that matches none of the five keys, gives null.
     */
    private fun getFilterCategory(): FilterOption? {
        val type = sortPreviewsByType(preview).firstOrNull()?.type
        if (type.isNullOrEmpty()) return null
        return when (type) {
            FilterOption.FILTER_CONTENT_TYPE_VECTOR.key -> FilterOption.FILTER_CONTENT_TYPE_VECTOR
            FilterOption.FILTER_CONTENT_TYPE_PHOTO.key -> FilterOption.FILTER_CONTENT_TYPE_PHOTO
            FilterOption.FILTER_CONTENT_TYPE_VIDEO.key -> FilterOption.FILTER_CONTENT_TYPE_VIDEO
            FilterOption.FILTER_CONTENT_TYPE_PSD.key -> FilterOption.FILTER_CONTENT_TYPE_PSD
            FilterOption.FILTER_CONTENT_TYPE_ICON.key -> FilterOption.FILTER_CONTENT_TYPE_ICON
            else -> null
        }
    }

    private fun getTerm() = if (isDisney()) null else slug

    private fun isDisney(): Boolean = slug == DISNEY

    // Video previews go first, the rest keep their order
    private fun sortPreviewsByType(list: List<PreviewScheme>): List<PreviewScheme> {
        // sortedWith is stable, so pairs that compare as 0 keep their input order. It returns a
        // new list and leaves the given one unchanged.
        return list.sortedWith { p1, p2 ->
            when {
                p1.type == FilterOption.FILTER_CONTENT_TYPE_VIDEO.key && p2.type != FilterOption.FILTER_CONTENT_TYPE_VIDEO.key -> -1
                p1.type != FilterOption.FILTER_CONTENT_TYPE_VIDEO.key && p2.type == FilterOption.FILTER_CONTENT_TYPE_VIDEO.key -> 1
                else -> 0
            }
        }
    }

    fun asDomainModel() = Category(
        url = url,
        title = title,
        preview = preview.map { it.asDomainModel() },
        term = getTerm(),
        type = checkResourcesType(),
        filterCategory = getFilterCategory(),
        author = authorDomainModel()
    )

    /**
     * Non-Disney categories take the parsed author, or null when the response had none.
     */
    private fun authorDomainModel() =
        when {
            isDisney() -> AuthorModel(
                id = DISNEY_ID,
                slug = DISNEY,
                name = DISNEY,
                avatar = DISNEY_AVATAR
            )

            else -> author?.asDomainModel()
        }
}
