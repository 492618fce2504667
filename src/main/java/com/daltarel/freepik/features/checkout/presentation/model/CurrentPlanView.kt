/*
 * Presents a plan as a delegate adapter item: id() builds a key from planId, and content() returns
 * a fresh snapshot of every other field that is compared by value, so two calls on equal data give
 * equal content.
 */
package com.daltarel.freepik.features.checkout.presentation.model

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class CurrentPlanView(
  val planId: String,
  val planName: String,
  val credits: Int,
  val formattedCredits: String,
  val period: String,
  val formattedExpirationDate: String,
  val isActive: Boolean
) : DelegateAdapterItem {

  override fun accessibilityLabel(): String {
    return "CurrentPlan: $planName"
  }

  /**
   * Example: planId "pro" gives the key "current_plan_pro".
   */
  override fun id(): Any {
    return "current_plan_$planId"
  }

  /**
   * Each call builds a new object; it still equals earlier ones because CurrentPlanViewContent
   * overrides equals and hashCode.
   */
  override fun content(): Any {
    return CurrentPlanViewContent(
      planName,
      credits,
      formattedCredits,
      period,
      formattedExpirationDate,
      isActive
    )
  }

  inner class CurrentPlanViewContent(
    val planName: String,
    val credits: Int,
    val formattedCredits: String,
    val period: String,
    val formattedExpirationDate: String,
    val isActive: Boolean
  ) {

    override fun equals(other: Any?): Boolean {
      // Requires the exact same class, so null and subclasses are never equal.
      if (CurrentPlanViewContent::class.java != other?.javaClass) return false
      other as CurrentPlanViewContent
      if (planName != other.planName) return false
      if (credits != other.credits) return false
      if (formattedCredits != other.formattedCredits) return false
      if (period != other.period) return false
      if (formattedExpirationDate != other.formattedExpirationDate) return false
      return isActive == other.isActive
    }

    /**
     * Uses the same fields as equals, combined with the multiplier 31, so equal contents hash
     * equally.
     */
    override fun hashCode(): Int {
      var result = planName.hashCode()
      result = 31 * result + credits
      result = 31 * result + formattedCredits.hashCode()
      result = 31 * result + period.hashCode()
      result = 31 * result + formattedExpirationDate.hashCode()
      result = 31 * result + isActive.hashCode()
      return result
    }
  }
}
