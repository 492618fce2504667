/*
 * Moshi model with one boolean, serialized under the JSON key enabled.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import com.squareup.moshi.Json

data class UnlimitedModeUpdateScheme(
    @Json(name = "enabled")
    val enabled: Boolean
)
