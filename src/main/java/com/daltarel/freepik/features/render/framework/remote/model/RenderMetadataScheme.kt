/*
 * Carries the provider and rgb_scaled flag from a render's metadata.
 */
package com.daltarel.freepik.features.render.framework.remote.model

import com.squareup.moshi.Json

data class RenderMetadataScheme(
    val provider: String? = null,
    @Json(name = "rgb_scaled") val rgbScaled: Boolean? = null
)
