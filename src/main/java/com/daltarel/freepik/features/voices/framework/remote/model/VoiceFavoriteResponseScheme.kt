package com.daltarel.freepik.features.voices.framework.remote.model

import com.squareup.moshi.Json

/**
 * Scheme for the favorite toggle response
 */
data class VoiceFavoriteResponseScheme(
    @Json(name = "is_favorite") val isFavorite: Boolean? = null,
    @Json(name = "message") val message: String? = null
)
