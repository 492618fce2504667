package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * Backend cost summary for a workflow app with per-item entries in items; every field is nullable,
 * defaulting to null.
 */
data class WorkflowAppCostResponseScheme(
    @field:JsonFieldName(name = "total_credits") val totalCredits: Int? = null,
    @field:JsonFieldName(name = "has_estimates") val hasEstimates: Boolean? = null,
    @field:JsonFieldName(name = "has_unsupported") val hasUnsupported: Boolean? = null,
    @field:JsonFieldName(name = "can_execute") val canExecute: Boolean? = null,
    @field:JsonFieldName(name = "items") val items: List<WorkflowAppCostItemScheme>? = null,
)
