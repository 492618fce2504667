/*
 * Paywall campaign settings; by default inactive, with every other field null.
 */
package com.daltarel.freepik.features.checkout.presentation.model

data class PaywallCampaignConfig(
  val isActive: Boolean = false,
  val image: String? = null,
  val color: String? = null,
  val campaign: String? = null,
  val discounts: List<PlanDiscount>? = null
)
