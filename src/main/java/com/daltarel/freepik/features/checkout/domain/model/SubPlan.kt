/*
 * Holds one subscription plan option tied to a RevenueCat Package, with price and period kept as
 * strings.
 */
package com.daltarel.freepik.features.checkout.domain.model

import com.revenuecat.purchases.Package

/**
 * Only the first five fields are required; the rest default to false, zero, an empty list or null.
 */
data class SubPlan(
    val id: String,
    val period: String?,
    val price: String,
    val offerTag: String,
    val packageRev: Package,
    val isSelected: Boolean = false,
    val credits: Int = 0,
    val features: List<String> = emptyList(),
    val badge: String? = null,
    val comparisonBadge: String? = null,
    val label: String? = null,
    val descriptionKey: String? = null,
    val chipTextKey: String? = null,
    val title: String? = null,
    val tier: Int? = null,
    val packageType: String? = null
)
