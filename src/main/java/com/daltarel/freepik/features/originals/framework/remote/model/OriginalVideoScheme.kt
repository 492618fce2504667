/*
 * Holds one video record as Moshi reads it from JSON; each property is bound by @Json to the key
 * of the same name. Every property is nullable with a null default, so a key missing from the
 * payload leaves that property null.
 */
package com.daltarel.freepik.features.originals.framework.remote.model

import com.squareup.moshi.Json

/**
 * Duration comes both as whole seconds and as a separate string. The view, release-age and
 * release-date labels are kept exactly as received. The nested userProgress object is parsed into
 * OriginalVideoProgressScheme.
 */
data class OriginalVideoScheme(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "seriesSlug") val seriesSlug: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "chapterNumber") val chapterNumber: Int? = null,
    @Json(name = "durationSeconds") val durationSeconds: Int? = null,
    @Json(name = "duration") val duration: String? = null,
    @Json(name = "thumbnailUrl") val thumbnailUrl: String? = null,
    @Json(name = "ogImageUrl") val ogImageUrl: String? = null,
    @Json(name = "releasedAt") val releasedAt: String? = null,
    @Json(name = "youtubeVideoId") val youtubeVideoId: String? = null,
    @Json(name = "videoUrl") val videoUrl: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "viewsLabel") val viewsLabel: String? = null,
    @Json(name = "releasedAgoLabel") val releasedAgoLabel: String? = null,
    @Json(name = "releasedDateLabel") val releasedDateLabel: String? = null,
    @Json(name = "isComingSoon") val isComingSoon: Boolean? = null,
    @Json(name = "isNew") val isNew: Boolean? = null,
    @Json(name = "isDraft") val isDraft: Boolean? = null,
    @Json(name = "userProgress") val userProgress: OriginalVideoProgressScheme? = null,
)
