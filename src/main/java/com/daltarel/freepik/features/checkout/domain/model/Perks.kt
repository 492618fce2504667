/*
 * Pairs a perk title with a flag for whether it is included.
 */
package com.daltarel.freepik.features.checkout.domain.model

data class Perks(
    val title: String,
    val isIncluded: Boolean
)
