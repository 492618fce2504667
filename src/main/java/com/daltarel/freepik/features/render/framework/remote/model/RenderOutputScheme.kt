package com.daltarel.freepik.features.render.framework.remote.model

import unnamed.JsonFieldName

/**
 * Keys here are snake_case, unlike the camelCase isNsfw and renderTime on
 * RenderJobStatusDataScheme.
 */
data class RenderOutputScheme(
    val value: String? = null,
    val type: String? = null,
    @JsonFieldName(name = "creation_id") val creationId: Long? = null,
    val sqid: String? = null,
    @JsonFieldName(name = "render_time") val renderTime: String? = null,
    @JsonFieldName(name = "is_nsfw") val isNsfw: Boolean? = null
)
