/*
 * Converts a video payload parsed from the API into the domain VideoEntry. asDomainModel maps the
 * top-level video and converts thumbnails, previews, author, tags and options through their own
 * mappers. It hands each related video to the private asRelatedDomainModel, which builds the same
 * kind of entry but leaves taxonomies and related null and sets the AI flag to false, so the
 * mapping goes only one level deep.
 */
package com.daltarel.freepik.data.remote.freepik.video

import com.daltarel.freepik.data.remote.freepik.common.AuthorScheme
import com.daltarel.freepik.data.remote.freepik.common.KeywordScheme
import com.squareup.moshi.Json
import unnamed.VideoEntry

/**
 * Video payload from the API. JSON keys that differ from property names are mapped by
 * @Json, and the optional fields default to null.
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
    @Json(name = "is_ai_generated")
    val isAiGenerated: Boolean? = null,

    val tags: List<KeywordScheme>? = null,
    val options: List<OptionScheme>? = null,
    val related: List<VideoScheme>? = null,
) {
    // Related videos are mapped without taxonomies, AI flag or nested related entries.
    private fun asRelatedDomainModel(): VideoEntry {
        val thumbnailsMapped = thumbnails.map(transform = ThumbnailScheme::asImageModel)
        val previewsMapped = previews.map(transform = PreviewScheme::asDomainModel)
        val tagsMapped = tags?.map(transform = KeywordScheme::asDomainModel)
        // Options take their premium status from the video: premium 1 passes true, and any other
        // value, such as 0, passes false.
        val optionsMapped = options?.map { optionScheme ->
            optionScheme.asDomainModel(isVideoPremium = (premium == 1))
        }

        return VideoEntry(
            id = id,
            name = name,
            created = created,
            code = code,
            quality = quality,
            premium = premium,
            duration = duration,
            author = author.asDomainModel(),
            thumbnails = thumbnailsMapped,
            previews = previewsMapped,
            taxonomies = null,
            fps = fps,
            aspectRatio = aspectRatio,
            explicit = explicit,
            isAiGenerated = false,
            tags = tagsMapped,
            options = optionsMapped,
            related = null,
        )
    }

    /**
     * Builds the full entry for a top-level video, and only this path fills taxonomies and reads
     * the AI flag.
     */
    fun asDomainModel(): VideoEntry {
        val thumbnailsMapped = thumbnails.map(transform = ThumbnailScheme::asImageModel)
        val previewsMapped = previews.map(transform = PreviewScheme::asDomainModel)
        // Taxonomies are the options' containers with repeats removed by equality, so containers
        // A, A, B give [A, B]. With no options the list is empty rather than null.
        val taxonomiesMapped = options?.map(transform = OptionScheme::container)
            ?.distinct().orEmpty()

        val tagsMapped = tags?.map(transform = KeywordScheme::asDomainModel)
        val optionsMapped = options?.map { optionScheme ->
            optionScheme.asDomainModel(isVideoPremium = (premium == 1))
        }

        // A missing AI flag counts as false, so null and false both map to false.
        val isAIMapped = isAiGenerated == true
        // Related videos are converted one level deep, while tags, options and related stay null
        // when the payload omits them.
        return VideoEntry(
            id = id,
            name = name,
            created = created,
            code = code,
            quality = quality,
            premium = premium,
            duration = duration,
            author = author.asDomainModel(),
            thumbnails = thumbnailsMapped,
            previews = previewsMapped,
            taxonomies = taxonomiesMapped,
            fps = fps,
            aspectRatio = aspectRatio,
            explicit = explicit,
            isAiGenerated = isAIMapped,
            tags = tagsMapped,
            options = optionsMapped,
            related = related?.map(transform = VideoScheme::asRelatedDomainModel),
        )
    }
}
