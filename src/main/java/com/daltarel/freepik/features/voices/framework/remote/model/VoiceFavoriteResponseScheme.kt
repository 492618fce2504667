package com.daltarel.freepik.features.voices.framework.remote.model

import unnamed.JsonFieldName

/**
 * Scheme for the favorite toggle response
 */
data class VoiceFavoriteResponseScheme(
    @JsonFieldName(name = "is_favorite") val isFavorite: Boolean? = null,
    @JsonFieldName(name = "message") val message: String? = null
)
