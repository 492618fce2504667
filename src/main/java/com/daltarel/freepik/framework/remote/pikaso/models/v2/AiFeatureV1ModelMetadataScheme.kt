/*
 * Carries display metadata for a model read from JSON: order, frame rate, flags, a trending value,
 * best-for tags and previews.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/**
 * A missing key and a JSON null both decode to null here.
 */
data class AiFeatureV1ModelMetadataScheme(
    @Json(name = "order")
    val order: Int? = null,
    @Json(name = "fps")
    val fps: Int? = null,
    @Json(name = "beta")
    val beta: Boolean? = null,
    @Json(name = "new")
    val new: Boolean? = null,
    @Json(name = "featured")
    val featured: Boolean? = null,
    @Json(name = "trending")
    val trending: Int? = null,
    @Json(name = "bestFor")
    val bestFor: List<String>? = null,
    @Json(name = "previews")
    val previews: List<AiFeaturePreviewScheme>? = null,
)
