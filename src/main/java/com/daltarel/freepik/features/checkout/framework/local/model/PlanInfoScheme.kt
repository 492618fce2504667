/*
 * Plan identified by id, with a title, cover string and perk groups.
 */
package com.daltarel.freepik.features.checkout.framework.local.model

data class PlanInfoScheme(val id: String, val title: String, val cover: String, val perksInfo: List<PerksInfoScheme>)
