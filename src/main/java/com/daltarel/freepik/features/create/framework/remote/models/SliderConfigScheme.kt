/*
 * Holds slider bounds and step; a constructor call that omits value copies min, so min 2f gives
 * value 2f.
 */
package com.daltarel.freepik.features.create.framework.remote.models

import com.squareup.moshi.Json

data class SliderConfigScheme(
    @Json(name = "min")
    val min: Float? = 0f,
    @Json(name = "max")
    val max: Float? = 0f,
    @Json(name = "step")
    val step: Float? = null,
    @Json(name = "defaultValue")
    val value: Float? = min,
)
