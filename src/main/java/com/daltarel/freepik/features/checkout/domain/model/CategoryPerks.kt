/*
 * Holds one perk category's tab title, an optional amount and its perk rows.
 */
package com.daltarel.freepik.features.checkout.domain.model

data class CategoryPerks(
    val category: String,
    val tabTitle: String,
    val amount: Int?,
    val perks: List<PerkPlansInfo>
)
