/*
 * Models one subscription plan row for a checkout list, pairing display strings and flags with the
 * RevenueCat Package it stands for. The outer data class supplies an identity through id() and a
 * comparable snapshot through content(), which builds a fresh SubPlanViewContent on each call.
 * That snapshot carries every shown field but leaves out id and packageRev, so two plans that
 * differ only in their Package have equal content.
 */
package com.daltarel.freepik.features.checkout.presentation.model

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.revenuecat.purchases.Package

/**
 * Only id, period, price, offerTag and packageRev are required; the rest default to empty strings,
 * zero, false, an empty list or null.
 */
data class SubPlanView(
    val id: String,
    val period: String,
    val price: String,
    val offerTag: String,
    val packageRev: Package,
    val isSelected: Boolean = false,
    val planName: String = "",
    val planCredits: Int = 0,
    val displayName: String = "",
    val formattedCredits: String = "",
    val formattedPeriod: String = "",
    val formattedDiscount: String = "",
    val isDiscountFromCampaign: Boolean = false,
    val features: List<String> = emptyList(),
    val badge: String? = null,
    val comparisonBadge: String? = null,
    val label: String? = null,
    val descriptionKey: String? = null,
    val chipText: String? = null,
    val tier: Int? = null
) : DelegateAdapterItem {
    /**
     * Returns the plan id string as the item's identity, independent of every other field.
     */
    override fun id(): Any = id

    /**
     * A new snapshot is built on each call, so comparing two snapshots relies on the
     * field-by-field equals below rather than on reference identity.
     */
    override fun content(): Any =
        SubPlanViewContent(
            period = period,
            price = price,
            offerTag = offerTag,
            isSelected = isSelected,
            planName = planName,
            planCredits = planCredits,
            displayName = displayName,
            formattedCredits = formattedCredits,
            formattedPeriod = formattedPeriod,
            formattedDiscount = formattedDiscount,
            isDiscountFromCampaign = isDiscountFromCampaign,
            features = features,
            badge = badge,
            comparisonBadge = comparisonBadge,
            label = label,
            descriptionKey = descriptionKey,
            chipText = chipText,
            tier = tier
        )

    /**
     * With the default empty displayName this yields two spaces between the colon and the price.
     */
    override fun accessibilityLabel(): String =
        "Plan: $displayName $price"

    // Everything shown for a plan except its id and package, used to detect content changes.
    inner class SubPlanViewContent(
        val period: String,
        val price: String,
        val offerTag: String,
        val isSelected: Boolean,
        val planName: String,
        val planCredits: Int,
        val displayName: String,
        val formattedCredits: String,
        val formattedPeriod: String,
        val formattedDiscount: String,
        val isDiscountFromCampaign: Boolean,
        val features: List<String>,
        val badge: String?,
        val comparisonBadge: String?,
        val label: String?,
        val descriptionKey: String?,
        val chipText: String?,
        val tier: Int?
    ) {
        override fun equals(other: Any?): Boolean {
            // Also returns false for a null other, since other?.javaClass is then null; the
            // enclosing SubPlanView instance is never compared, only the listed fields.
            if (javaClass != other?.javaClass) return false
            other as SubPlanViewContent
            if (period != other.period) return false
            if (price != other.price) return false
            if (offerTag != other.offerTag) return false
            if (isSelected != other.isSelected) return false
            if (planName != other.planName) return false
            if (planCredits != other.planCredits) return false
            if (displayName != other.displayName) return false
            if (formattedCredits != other.formattedCredits) return false
            if (formattedPeriod != other.formattedPeriod) return false
            if (formattedDiscount != other.formattedDiscount) return false
            if (isDiscountFromCampaign != other.isDiscountFromCampaign) return false
            if (features != other.features) return false
            if (badge != other.badge) return false
            if (comparisonBadge != other.comparisonBadge) return false
            if (label != other.label) return false
            if (descriptionKey != other.descriptionKey) return false
            if (chipText != other.chipText) return false
            if (tier != other.tier) return false
            return true
        }

        /**
         * Folds each field in with the usual multiplier of 31, using 0 for null optionals, so
         * snapshots equal under equals share a hash.
         */
        override fun hashCode(): Int {
            var result = period.hashCode()
            result = 31 * result + price.hashCode()
            result = 31 * result + offerTag.hashCode()
            result = 31 * result + isSelected.hashCode()
            result = 31 * result + planName.hashCode()
            // The Int credits are added as they are, since an Int's hash is its own value.
            result = 31 * result + planCredits
            result = 31 * result + displayName.hashCode()
            result = 31 * result + formattedCredits.hashCode()
            result = 31 * result + formattedPeriod.hashCode()
            result = 31 * result + formattedDiscount.hashCode()
            result = 31 * result + isDiscountFromCampaign.hashCode()
            result = 31 * result + features.hashCode()
            result = 31 * result + (badge?.hashCode() ?: 0)
            result = 31 * result + (comparisonBadge?.hashCode() ?: 0)
            result = 31 * result + (label?.hashCode() ?: 0)
            result = 31 * result + (descriptionKey?.hashCode() ?: 0)
            result = 31 * result + (chipText?.hashCode() ?: 0)
            // A null tier and a tier of 0 both add 0 here, yet equals still tells them apart.
            result = 31 * result + (tier ?: 0)
            return result
        }
    }
}
