/*
 * Moshi model for one variant, holding a feature string, a label and a primary flag.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

/**
 * primary is a Boolean?, so null stays distinct from false.
 */
data class AiFeatureVariantScheme(
    @Json(name = "feature")
    val feature: String? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "primary")
    val primary: Boolean? = null,
)
