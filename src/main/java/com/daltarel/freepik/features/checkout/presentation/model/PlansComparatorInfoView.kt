/*
 * One perk-and-plan cell of the plans comparator: id() keys it by perk, and content() wraps all
 * five fields in an inner object that compares them field by field.
 */
package com.daltarel.freepik.features.checkout.presentation.model

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class PlansComparatorInfoView(
    val perk: String,
    val plan: String,
    val value: String? = null,
    val amount: Int? = null,
    val drawableId: Int? = null
) : DelegateAdapterItem {
    /**
     * Only perk forms the id, so cells for the same perk under different plans return equal ids.
     */
    override fun id(): String = perk
    override fun content(): Any {
        // Arguments are positional, with amount before value, which matches the inner
        // constructor's order rather than this class's.
        return ComparatorPerkPlanInfoViewContent(perk, plan, amount, value, drawableId)
    }

    inner class ComparatorPerkPlanInfoViewContent(
        val perk: String,
        val plan: String,
        val amount: Int? = null,
        val value: String? = null,
        val drawableId: Int? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (other !is ComparatorPerkPlanInfoViewContent) return false
            return this.perk == other.perk &&
                   this.plan == other.plan &&
                   this.amount == other.amount &&
                   this.value == other.value &&
                   this.drawableId == other.drawableId
        }

        override fun hashCode(): Int {
            var result = perk.hashCode()
            result = 31 * result + plan.hashCode()
            result = 31 * result + (amount?.hashCode() ?: 0)
            result = 31 * result + (value?.hashCode() ?: 0)
            // An Int's hash is its own value, so adding drawableId directly equals using
            // hashCode(), and null counts as 0.
            result = 31 * result + (drawableId ?: 0)
            return result
        }
    }
    override fun accessibilityLabel(): String = "PerkInfo: $perk ($plan)"
}
