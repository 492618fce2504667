/*
 * Holds one plan's id, title and cover, with its titled perk groups.
 */
package com.daltarel.freepik.features.checkout.domain.model

data class PlanInfo(
    val id: String,
    val title: String,
    val cover: String,
    val perksInfo: List<PerksInfo>
)
