/*
 * Pairs a list of PlanSubscription values with optional metadata, empty by default.
 */
package com.daltarel.freepik.features.checkout.domain.model

data class ProductDetailsResultWrapper(
    val plans: List<PlanSubscription>,
    val offeringMetadata: Map<String, Any> = emptyMap()
)
