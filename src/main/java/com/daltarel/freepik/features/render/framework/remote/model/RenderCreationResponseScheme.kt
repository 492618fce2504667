package com.daltarel.freepik.features.render.framework.remote.model

import unnamed.JsonFieldName

/**
 * Each property is nullable but has no default, so callers must pass all three.
 */
data class RenderCreationResponseScheme(
    @JsonFieldName(name = "creationId")
    val creationId: Long?,
    @JsonFieldName(name = "trackedJobId")
    val trackedJobId: String?,
    @JsonFieldName(name = "family")
    val family: String?
)
