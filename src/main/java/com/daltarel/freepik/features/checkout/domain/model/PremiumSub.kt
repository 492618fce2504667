package com.daltarel.freepik.features.checkout.domain.model

/**
 * selectedPlan returns the first plan with isSelected set, or null if none is.
 */
data class PremiumSub(
    val id: String,
    val plans: List<SubPlan>
) {
    /** Helper to get the selected plan or null */
    val selectedPlan: SubPlan?
        get() = plans.find { it.isSelected }
}
