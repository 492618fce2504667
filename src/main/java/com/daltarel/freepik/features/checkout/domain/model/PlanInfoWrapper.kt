/*
 * Wraps the list of plan info entries in a single data field.
 */
package com.daltarel.freepik.features.checkout.domain.model

data class PlanInfoWrapper(
    val data: List<PlanInfo>
)
