/*
 * Pairs a model name and its config; quantity defaults to one.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class SimulateGenerationItemScheme(
    val model: String,
    val quantity: Int = 1,
    val config: SimulateGenerationConfigScheme,
)
