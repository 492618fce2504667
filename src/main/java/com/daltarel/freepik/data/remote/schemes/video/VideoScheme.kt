/*
 * Turns one video record read from JSON by Moshi into a VideoDomain, and hands author, thumbnails,
 * previews, tags and options to their own scheme mappers. The public mapper converts each entry of
 * related through a private variant, so nesting stops after one level.
 */
package com.daltarel.freepik.data.remote.schemes.video

import com.daltarel.freepik.data.remote.schemes.common.AuthorScheme
import com.daltarel.freepik.data.remote.schemes.common.KeywordScheme

import com.squareup.moshi.Json

import domain.VideoDomain

/**
 * Only the properties with a null default may be missing from the JSON. Moshi requires id, name,
 * author, thumbnails, previews and the other non-null fields to be present.
 */
data class VideoScheme(
    val id: Int,
    val name: String,
    val created: String,
    val code: String,
    val quality: String,
    val premium: Int,
    val duration: String,

    val author: AuthorScheme,
    val thumbnails: List<ThumbnailScheme>,
    val previews: List<PreviewScheme>,

    val fps: String? = null,

    @Json(name = "aspect_ratio")
    val aspectRatio: String? = null,
    val explicit: Int? = null,

    val tags: List<KeywordScheme>? = null,

    val options: List<OptionScheme>? = null,

    val related: List<VideoScheme>? = null
) {

    /**
     * premium passes through unchanged as the Int isPremium. Options instead receive a Boolean
     * that is true only when premium equals 1, so 0 or any other value gives false. Absent tags,
     * options or related stay null rather than becoming empty lists.
     */
    fun asDomainModel(): VideoDomain {
        return VideoDomain(
            id = id,
            name = name,
            created = created,
            code = code,
            quality = quality,
            isPremium = premium,
            duration = duration,
            fps = fps,
            aspectRatio = aspectRatio,
            explicit = explicit,
            author = author.asDomainModel(),
            thumbnails = thumbnails.map { it.asImageModel() },
            previews = previews.map { it.asDomainModel() },
            tags = tags?.map { it.asDomainModel() },
            options = options?.map { option -> option.asDomainModel(premium == 1) },
            related = related?.map { video -> video.asRelatedDomainModel() }
        )
    }

    // Related videos are mapped without their own related list.
    private fun asRelatedDomainModel(): VideoDomain {
        return VideoDomain(
            id = id,
            name = name,
            created = created,
            code = code,
            quality = quality,
            isPremium = premium,
            duration = duration,
            fps = fps,
            aspectRatio = aspectRatio,
            explicit = explicit,
            author = author.asDomainModel(),
            thumbnails = thumbnails.map { it.asImageModel() },
            previews = previews.map { it.asDomainModel() },
            tags = tags?.map { it.asDomainModel() },
            options = options?.map { option -> option.asDomainModel(premium == 1) },
            related = null,
        )
    }
}
