/*
 * Label resource and optional discount badge text for a period tab.
 */
package com.daltarel.freepik.features.checkout.presentation.model

data class PeriodTabInfo(
  val titleResId: Int,
  val discountBadge: String? = null
)
