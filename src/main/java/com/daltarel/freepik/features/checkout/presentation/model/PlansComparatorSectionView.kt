/*
 * One section header of the plans comparator: id() keys it by title, and content() returns a new
 * inner object whose equals and hashCode compare title, cost and amount.
 */
package com.daltarel.freepik.features.checkout.presentation.model

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class PlansComparatorSectionView(
    val title: String,
    val cost: String,
    val amount: Int? = null
) : DelegateAdapterItem {
    /**
     * Sections sharing a title return the same id even when their cost differs.
     */
    override fun id(): String = title
    override fun content(): Any {
        return ComparatorPerkSectionViewContent(title, cost, amount)
    }

    inner class ComparatorPerkSectionViewContent(
        val title: String,
        val cost: String,
        val amount: Int?
    ) {
        override fun equals(other: Any?): Boolean {
            if (other !is ComparatorPerkSectionViewContent) return false
            return this.title == other.title &&
                   this.cost == other.cost &&
                   this.amount == other.amount
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + cost.hashCode()
            // A null amount adds 0, so it hashes like an amount whose hash is 0.
            result = 31 * result + (amount?.hashCode() ?: 0)
            return result
        }
    }
    override fun accessibilityLabel(): String = "Section: $title"
}
