/*
 * Top-level container that wraps the list of plan descriptions under data.
 */
package com.daltarel.freepik.features.checkout.framework.local.model

data class PlanInfoWrapperScheme(
    val data: List<PlanInfoScheme>
)
