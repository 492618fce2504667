/*
 * Carries one item's simulation result: its index, model, counts, cost figures and an isUnlimited
 * flag, all required.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class SimulateGenerationItemResultScheme(
    val index: Int,
    val model: String,
    val quantity: Int,
    val numberOfImages: Int,
    val costPerImage: Int,
    val unitCost: Int,
    val subtotal: Int,
    val isUnlimited: Boolean,
)
