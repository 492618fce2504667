/*
 * Moshi model with two optional integer limits; a missing JSON key leaves its field null.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

data class AiFeatureFraudLimitsScheme(
    @Json(name = "maxRequestsPerHour") val maxRequestsPerHour: Int? = null,
    @Json(name = "maxRequestsPerMinute") val maxRequestsPerMinute: Int? = null,
)
