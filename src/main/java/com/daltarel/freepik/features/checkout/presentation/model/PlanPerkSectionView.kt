package com.daltarel.freepik.features.checkout.presentation.model

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Section header in the plan perks list.
 *
 * **DelegateAdapter integration:** Implements `DelegateAdapterItem` with stable ID `2`
 * (different from container which uses ID `1`). Uses `PlanNoPerkViewContent` for diffing.
 */
class PlanPerkSectionView(val title: String) : DelegateAdapterItem {

    /**
     * Equality looks only at the title, so two headers with the same title compare as the same
     * content.
     */
    inner class PlanNoPerkViewContent(val title: String) {
        override fun equals(other: Any?): Boolean {
            return if (other is PlanNoPerkViewContent) {
                title == other.title
            } else false
        }

        override fun hashCode(): Int {
            return title.hashCode()
        }
    }


    /**
     * Returns section title for accessibility.
     */
    override fun accessibilityLabel(): String = "Section: $title"

    /**
     * Every section header returns the same id, so headers are told apart only by their content.
     */
    override fun id() = 2

    /**
     * A new wrapper is built per call; diffing relies on equals, not identity.
     */
    override fun content() = PlanNoPerkViewContent(title)
}
