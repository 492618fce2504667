/*
 * Holds one perk's cost, an optional amount and its value in each plan.
 */
package com.daltarel.freepik.features.checkout.domain.model

data class PerkPlansInfo(
    val perk: String,
    val cost: String,
    val amount: Int?,
    val plans: List<PlanPerkValue>
)
