/*
 * Holds a Moshi-mapped trend record that converts itself into a domain Trend. Several derived
 * fields share one rule: a trend whose slug is exactly Disney gets no term, the resource type
 * author and a fixed author. Otherwise the resource type comes from URL keywords. Failing those,
 * it comes, like the content category, from the first preview after video previews are moved to
 * the front.
 */
package com.daltarel.freepik.features.trends.data.model

import com.daltarel.freepik.data.remote.freepik.common.AuthorScheme
import com.squareup.moshi.Json
import unnamed.AgentFilterOption
import unnamed.AuthorModel
import unnamed.IconType
import unnamed.Trend

data class TrendScheme(
    @Json(name = "slug") val slug: String?,
    @Json(name = "url") val url: String,
    @Json(name = "title") val title: String,
    @Json(name = "previews") val preview: List<PreviewScheme>,
    @Json(name = "author") val author: AuthorScheme?
) {
    private fun checkResourcesType(): String {

        val isDisneyTrend = isDisney()

        // Checks run in order, so a Disney slug wins over URL keywords; the keyword match is
        // case-sensitive, so a URL with Disney capitalised falls through.
        if (isDisneyTrend) return "author"
        if (url.contains("disney", ignoreCase = false)) return "link"
        if (url.contains("calendar", ignoreCase = false)) return "calendar"

        // Example: previews photo, video, vector sort to video, photo, vector, giving video; no
        // previews gives an empty string.
        return sortPreviewsByType(preview).firstOrNull()?.type ?: ""
    }

    private fun sortPreviewsByType(list: List<PreviewScheme>): List<PreviewScheme> {

        // Video previews go first
        val comparePreviewsByType = { x: PreviewScheme, y: PreviewScheme ->

            val isXVideoPreview = x.type == AgentFilterOption.FILTER_CONTENT_TYPE_VIDEO.key
            val isYVideoPreview = y.type == AgentFilterOption.FILTER_CONTENT_TYPE_VIDEO.key

            when {
                isXVideoPreview && !isYVideoPreview -> -1
                !isXVideoPreview && isYVideoPreview -> 1
                else -> 0
            }
        }

        // sortedWith is stable, so non-video previews keep their original relative order and the
        // source list is not reordered.
        return list.sortedWith(comparator = comparePreviewsByType)
    }

    private fun resolveAuthor(): AuthorModel? {

        val isDisneyTrend = isDisney()

        return when {
            isDisneyTrend -> AuthorModel(
                id = DISNEY_ID,
                name = DISNEY,
                slug = DISNEY,
                avatar = "https://avatar.cdn.example/avatar.jpg"
            )

            else -> author?.asDomainModel()
        }
    }

    private fun getTerm(): String? {
        return when {
            isDisney() -> null
            else -> slug
        }
    }

    private fun isDisney(): Boolean {
        // Exact, case-sensitive match; a null slug is never Disney.
        return slug == DISNEY
    }

    private fun toContentCategory(scheme: TrendScheme): IconType? {

        val previewType = scheme
            .sortPreviewsByType(list = scheme.preview)
            .firstOrNull()
            ?.type

        return when {
            // Null or empty when there are no previews; types outside the five listed keys also
            // yield null.
            previewType.isNullOrEmpty() -> null
            previewType == AgentFilterOption.FILTER_CONTENT_TYPE_VECTOR.key -> IconType.Vector
            previewType == AgentFilterOption.FILTER_CONTENT_TYPE_PHOTO.key -> IconType.Photo
            previewType == AgentFilterOption.FILTER_CONTENT_TYPE_VIDEO.key -> IconType.Video
            previewType == AgentFilterOption.FILTER_CONTENT_TYPE_PSD.key -> IconType.Psd
            previewType == AgentFilterOption.FILTER_CONTENT_TYPE_ICON.key -> IconType.Icon

            else -> null
        }
    }

    fun asDomainModel(): Trend {
        return Trend(
            url = url,
            title = title,
            previews = preview.map(PreviewScheme::asDomainModel),
            term = getTerm(),
            resourceType = checkResourcesType(),
            contentCategory = toContentCategory(scheme = this),
            author = resolveAuthor(),
        )
    }
}
