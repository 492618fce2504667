/*
 * Groups perk entries under one category name, with an optional amount.
 */
package com.daltarel.freepik.features.checkout.framework.local.model

data class CategoryPerksScheme(
    val category: String,
    val amount: Int? = null,
    val perks: List<PerkPlansInfoScheme>
)
