/*
 * Carries the backend's workflow cost result: total credits, flags for estimates, unsupported
 * parts and executability, plus per-node cost items.
 */
package com.daltarel.freepik.features.apps.framework.remote.model

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so callers must handle missing keys.
 */
data class WorkflowAppCostResponseScheme(
    @Json(name = "total_credits") val totalCredits: Int? = null,
    @Json(name = "has_estimates") val hasEstimates: Boolean? = null,
    @Json(name = "has_unsupported") val hasUnsupported: Boolean? = null,
    @Json(name = "can_execute") val canExecute: Boolean? = null,
    @Json(name = "items") val items: List<WorkflowAppCostItemScheme>? = null,
)
