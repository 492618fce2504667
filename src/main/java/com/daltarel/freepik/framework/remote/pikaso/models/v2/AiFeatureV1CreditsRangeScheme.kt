/*
 * Moshi model of a credit range whose bounds are both optional.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

data class AiFeatureV1CreditsRangeScheme(
    @Json(name = "min") val min: Int? = null,
    @Json(name = "max") val max: Int? = null,
)
