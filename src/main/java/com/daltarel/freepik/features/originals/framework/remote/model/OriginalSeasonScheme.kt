/*
 * Moshi decodes one season's JSON into this class. Every field is nullable and defaults to null,
 * so a missing key yields null rather than a decoding failure.
 */
package com.daltarel.freepik.features.originals.framework.remote.model

import com.squareup.moshi.Json

data class OriginalSeasonScheme(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "seasonNumber") val seasonNumber: Int? = null,
    @Json(name = "episodeCount") val episodeCount: Int? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "posterUrl") val posterUrl: String? = null,
    @Json(name = "releasedAt") val releasedAt: String? = null,
    @Json(name = "episodes") val episodes: List<OriginalVideoScheme>? = null,
)
