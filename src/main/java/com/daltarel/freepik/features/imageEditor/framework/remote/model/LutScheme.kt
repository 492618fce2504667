/*
 * Moshi maps one LUT entry from JSON, with its id, naming, owner and three URLs; missing fields
 * become null, except id.
 */
package com.daltarel.freepik.features.imageEditor.framework.remote.model

import com.squareup.moshi.Json

/**
 * id defaults to 0, so a missing id cannot be told apart from a real 0.
 */
data class LutScheme(
    @Json(name = "id")
    val id: Int = 0,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "category")
    val category: String? = null,

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "user_id")
    val userId: Int? = null,

    @Json(name = "signed_url")
    val signedUrl: String? = null,

    @Json(name = "thumbnail_url")
    val thumbnailUrl: String? = null,

    @Json(name = "lutted_thumbnail_url")
    val luttedThumbnailUrl: String? = null,
)
