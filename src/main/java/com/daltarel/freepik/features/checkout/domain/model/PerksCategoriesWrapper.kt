/*
 * Wraps the list of perk categories in a single data field.
 */
package com.daltarel.freepik.features.checkout.domain.model

data class PerksCategoriesWrapper(
    val data: List<CategoryPerks>
)
