package com.daltarel.freepik.features.checkout.presentation.model

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Represents a subscription option view with its sub-plans and its perks
 * grouped by section.
 */
data class PlanSubscriptionView(
    val id: String,
    val name: String,
    val description: String,
    val cover: String,
    val plans: List<SubPlanView>,
    val perks: Map<PlanPerkSectionView, List<PlanPerkView>>
) : DelegateAdapterItem {


    /**
     * Returns the first sub-plan marked as `isSelected = true`, or null if none is.
     */
    val selectedPlan get() = plans.firstOrNull { it.isSelected }

    override fun id() = id

    /**
     * Only the sub-plans form the content; cover, perks, name or description changes alone leave
     * it equal. Perk map keys match by instance.
     */
    override fun content() = plans

}
