/*
 * Describes a render's output as Moshi reads it; every field may be null.
 */
package com.daltarel.freepik.features.render.framework.remote.model

import com.squareup.moshi.Json

/**
 * render_time is read as a String here.
 */
data class RenderOutputScheme(
    val value: String? = null,
    val type: String? = null,
    @Json(name = "creation_id") val creationId: Long? = null,
    val sqid: String? = null,
    @Json(name = "render_time") val renderTime: String? = null,
    @Json(name = "is_nsfw") val isNsfw: Boolean? = null
)
