package com.daltarel.freepik.features.checkout.presentation.model

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Represents a plan change option for UI display.
 *
 * **DelegateAdapter integration:** Implements `DelegateAdapterItem` to work with
 * MultiAdapter diffing. Uses `id` as unique ID and `plans` list as content.
 */
data class PlanChangeView(
    val id: String,
    val name: String,
    val description: String,
    val plans: List<SubPlanView>
) : DelegateAdapterItem {

    /**
     * Returns the first sub-plan marked as `isSelected = true`, or null if none is.
     */
    val selectedPlan get() = plans.firstOrNull { it.isSelected }

    /**
     * Returns plan name for accessibility.
     */
    override fun accessibilityLabel(): String = "PlanOption: $name"

    /**
     * The string id keeps each option distinct, unlike the perk rows, which share one fixed id.
     */
    override fun id() = id

    /**
     * Only the sub-plans form the content, so a change to name or description alone leaves the
     * content equal.
     */
    override fun content() = plans

}
