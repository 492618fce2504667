package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * BACKEND CONTRACT SCHEME
 *
 * Represents one element of a workflow application cost analysis.
 *
 * All attributes are nullable.
 */
data class WorkflowAppCostItemScheme(
    @JsonFieldName(name = "node_id") val nodeId: String? = null,
    @JsonFieldName(name = "element_type") val elementType: String? = null,
    @JsonFieldName(name = "credits") val credits: Int? = null,
    @JsonFieldName(name = "is_unlimited") val isUnlimited: Boolean? = null,
    @JsonFieldName(name = "credits_key") val creditsKey: String? = null,
    @JsonFieldName(name = "certainty") val certainty: String? = null,
    @JsonFieldName(name = "reason") val reason: String? = null,
)
