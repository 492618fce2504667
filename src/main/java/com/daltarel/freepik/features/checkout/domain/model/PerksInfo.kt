/*
 * Groups perks under one title, each marked as included or not.
 */
package com.daltarel.freepik.features.checkout.domain.model

data class PerksInfo(
    val title: String,
    val perks: List<Perks>
)
