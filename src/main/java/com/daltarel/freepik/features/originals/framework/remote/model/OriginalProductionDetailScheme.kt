/*
 * Holds the JSON body for one original production as Moshi reads it, with each property bound by
 * its @Json annotation to the key of the same name. Every property is nullable and defaults to
 * null, so a key that is missing or null leaves that property null instead of failing the parse,
 * and callers must check each value before use.
 */
package com.daltarel.freepik.features.originals.framework.remote.model

import com.squareup.moshi.Json

/**
 * Author, cast and seasons are parsed through their own scheme types, and genres, cast and seasons
 * stay null rather than empty when their keys are absent.
 */
data class OriginalProductionDetailScheme(
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "slug")
    val slug: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "author")
    val author: OriginalAuthorScheme? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "isDraft")
    val isDraft: Boolean? = null,
    @Json(name = "posterUrl")
    val posterUrl: String? = null,
    @Json(name = "heroVideoUrl")
    val heroVideoUrl: String? = null,
    @Json(name = "logoUrl")
    val logoUrl: String? = null,
    @Json(name = "ogImageUrl")
    val ogImageUrl: String? = null,
    @Json(name = "heroBackgroundGradient")
    val heroBackgroundGradient: String? = null,
    @Json(name = "genres")
    val genres: List<String>? = null,
    @Json(name = "releaseYear")
    val releaseYear: Int? = null,
    @Json(name = "totalEpisodes")
    val totalEpisodes: Int? = null,
    @Json(name = "trailerVideoUrl")
    val trailerVideoUrl: String? = null,
    @Json(name = "cast")
    val cast: List<OriginalCastMemberScheme>? = null,
    @Json(name = "seasons")
    val seasons: List<OriginalSeasonScheme>? = null,
    @Json(name = "heroFrameId")
    val heroFrameId: String? = null,
    @Json(name = "heroFallbackUrl")
    val heroFallbackUrl: String? = null,
)
