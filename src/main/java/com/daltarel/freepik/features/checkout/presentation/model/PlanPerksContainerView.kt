package com.daltarel.freepik.features.checkout.presentation.model

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Container for plan perks (benefits).
 *
 * **Structure:** Contains two lists:
 * - `perks`: perk items of the plan
 * - `noPerks`: section header items
 *
 * **DelegateAdapter integration:** Uses stable ID `1` as a container marker.
 * Both lists form the content used for diffing. Child items use their own IDs:
 * - `PlanPerkView.id = 3` diffs individual perks by perk/isIncluded
 * - `PlanPerkSectionView.id = 2` diffs section header
 *
 * Companion constants provide named access to the stable IDs.
 */
data class PlanPerksContainerView(
    val perks: List<PlanPerkView>,
    val noPerks: List<PlanPerkSectionView>,
) : DelegateAdapterItem {
    /**
     * The child classes return the literals 2 and 3 themselves, so editing these constants does
     * not change their ids.
     */
    companion object {
        const val PERKS_CONTAINER_ID = 1
        const val PERKS_SECTION_ID = 2
        const val PERKS_ID = 3
    }

    inner class PlanPerksContainerViewContent(
        val perks: List<PlanPerkView>,
        val noPerks: List<PlanPerkSectionView>,
    ) {
        override fun equals(other: Any?): Boolean {
            return if (other is PlanPerksContainerViewContent) {
                // PlanPerkView is a data class, so its equality includes credits.
                // PlanPerkSectionView has no equals override, so section items match only when
                // they are the same instance.
                perks == other.perks && noPerks == other.noPerks
            } else false
        }

        override fun hashCode(): Int {
            return perks.hashCode() + noPerks.hashCode()
        }

    }

    override fun id() = PERKS_CONTAINER_ID

    override fun content() = PlanPerksContainerViewContent(perks, noPerks)
}
