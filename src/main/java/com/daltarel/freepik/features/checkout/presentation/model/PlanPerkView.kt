package com.daltarel.freepik.features.checkout.presentation.model

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Represents a plan perk (benefit) for UI display, with its credits value
 * and optional inclusion status.
 *
 * **DelegateAdapter integration:** Implements `DelegateAdapterItem` with stable ID `3`.
 * Uses `PlanPerkViewContent` for diffing to detect perk or inclusion status changes.
 */
data class PlanPerkView(
    val perk: String,
    val credits: Int,
    val isIncluded: Boolean? = null
) : DelegateAdapterItem {

    /**
     * credits is left out, so a change in credits alone does not count as a content change.
     */
    inner class PlanPerkViewContent(val perk: String, val isIncluded: Boolean?) {
        override fun equals(other: Any?): Boolean {
            return if (other is PlanPerkViewContent) {
                perk == other.perk && isIncluded == other.isIncluded
            } else false
        }

        override fun hashCode(): Int {
            // A null isIncluded adds 0; the sum stays consistent with equals.
            return perk.hashCode() + (isIncluded?.hashCode() ?: 0)
        }

    }

    /**
     * Returns perk description for accessibility.
     */
    override fun accessibilityLabel(): String = "Perk: $perk"

    /**
     * All perk rows share this id, so rows are told apart only by their content.
     */
    override fun id() = 3

    override fun content() = PlanPerkViewContent(perk, isIncluded)
}
