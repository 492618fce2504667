/*
 * One perk with its cost text, optional amount and per-plan values.
 */
package com.daltarel.freepik.features.checkout.framework.local.model

data class PerkPlansInfoScheme(
    val perk: String,
    val cost: String,
    val amount: Int? = null,
    val plans: List<PlanPerkValueScheme>
)
