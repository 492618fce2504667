/*
 * Holds one plan's value for a perk, with a title and an optional amount.
 */
package com.daltarel.freepik.features.checkout.domain.model

data class PlanPerkValue(
    val title: String,
    val value: String,
    val amount: Int?
)
