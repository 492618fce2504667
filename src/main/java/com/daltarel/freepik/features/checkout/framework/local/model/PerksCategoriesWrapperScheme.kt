/*
 * Top-level container that wraps the list of perk categories under data.
 */
package com.daltarel.freepik.features.checkout.framework.local.model

data class PerksCategoriesWrapperScheme(
    val data: List<CategoryPerksScheme>
)
