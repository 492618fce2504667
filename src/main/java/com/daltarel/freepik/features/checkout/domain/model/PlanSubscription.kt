/*
 * Holds a subscription's id, name and description with its SubPlan list.
 */
package com.daltarel.freepik.features.checkout.domain.model

data class PlanSubscription(
    val id: String,
    val name: String,
    val description: String,
    val plans: List<SubPlan>
)
