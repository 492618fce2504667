package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * Request body that sends creationId under the creation_id key.
 */
data class CancelVideoRequestScheme(
    @JsonFieldName(name = "creation_id")
    val creationId: Long,
)
