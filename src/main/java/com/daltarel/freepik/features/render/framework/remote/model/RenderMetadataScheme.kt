package com.daltarel.freepik.features.render.framework.remote.model

import unnamed.JsonFieldName

/**
 * Both fields are optional and default to null when absent.
 */
data class RenderMetadataScheme(
    val provider: String? = null,
    @JsonFieldName(name = "rgb_scaled") val rgbScaled: Boolean? = null
)
