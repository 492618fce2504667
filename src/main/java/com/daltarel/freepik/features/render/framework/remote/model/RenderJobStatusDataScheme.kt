/*
 * Moshi decodes a render job's status payload into this; each field defaults to null, so absent
 * keys parse.
 */
package com.daltarel.freepik.features.render.framework.remote.model

import com.squareup.moshi.Json

/**
 * The isNsfw and renderTime keys are camelCase, unlike the snake_case keys around them.
 */
data class RenderJobStatusDataScheme(
    @Json(name = "node_id") val nodeId: String? = null,
    @Json(name = "task_type") val taskType: String? = null,
    val output: RenderOutputScheme? = null,
    @Json(name = "family_uuid") val familyUuid: String? = null,
    val success: Boolean? = null,
    val image: String? = null,
    val path: String? = null,
    @Json(name = "isNsfw") val isNsfw: Boolean? = null,
    @Json(name = "renderTime") val renderTime: Int? = null,
    val metadata: RenderMetadataScheme? = null,
    val creation: RenderCreationScheme? = null
)
