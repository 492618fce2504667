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
    @field:JsonFieldName(name = "node_id") val nodeId: String? = null,
    @field:JsonFieldName(name = "element_type") val elementType: String? = null,
    @field:JsonFieldName(name = "credits") val credits: Int? = null,
    @field:JsonFieldName(name = "is_unlimited") val isUnlimited: Boolean? = null,
    @field:JsonFieldName(name = "credits_key") val creditsKey: String? = null,
    @field:JsonFieldName(name = "certainty") val certainty: String? = null,
    @field:JsonFieldName(name = "reason") val reason: String? = null,
)
