/*
 * One plan's value for a perk: title, value text, optional amount.
 */
package com.daltarel.freepik.features.checkout.framework.local.model

data class PlanPerkValueScheme(
    val title: String,
    val value: String,
    val amount: Int? = null
)
