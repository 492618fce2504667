package com.daltarel.freepik.features.apps.framework.remote.model

import com.squareup.moshi.Json

/**
 * BACKEND CONTRACT SCHEME
 *
 * Represents one element of a workflow application cost analysis.
 *
 * All attributes are nullable.
 */
data class WorkflowAppCostItemScheme(
    @Json(name = "node_id") val nodeId: String? = null,
    @Json(name = "element_type") val elementType: String? = null,
    @Json(name = "credits") val credits: Int? = null,
    @Json(name = "is_unlimited") val isUnlimited: Boolean? = null,
    @Json(name = "credits_key") val creditsKey: String? = null,
    @Json(name = "certainty") val certainty: String? = null,
    @Json(name = "reason") val reason: String? = null,
)
