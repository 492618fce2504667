package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * data defaults to null, so callers must handle its absence.
 */
data class CancelVideoResponseScheme(
    @JsonFieldName(name = "data")
    val data: CancelVideoDataScheme? = null,
)
