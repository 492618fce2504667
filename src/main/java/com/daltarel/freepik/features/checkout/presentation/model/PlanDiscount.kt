package com.daltarel.freepik.features.checkout.presentation.model

/**
 * Represents discount information for a plan option, with the badge text
 * used when comparing plans.
 */
data class PlanDiscount(
    val plan: String,
    val comparison_badge: String,
)
