package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * Backend cost summary for a workflow app with per-item entries in items; every field is nullable,
 * defaulting to null.
 */
data class WorkflowAppCostResponseScheme(
    @JsonFieldName(name = "total_credits") val totalCredits: Int? = null,
    @JsonFieldName(name = "has_estimates") val hasEstimates: Boolean? = null,
    @JsonFieldName(name = "has_unsupported") val hasUnsupported: Boolean? = null,
    @JsonFieldName(name = "can_execute") val canExecute: Boolean? = null,
    @JsonFieldName(name = "items") val items: List<WorkflowAppCostItemScheme>? = null,
)
