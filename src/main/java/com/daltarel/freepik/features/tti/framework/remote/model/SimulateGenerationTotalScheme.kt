/*
 * Aggregate credit figures for a simulation; remaining is optional and defaults to null.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class SimulateGenerationTotalScheme(
    val credits: Int,
    val hasUnlimited: Boolean,
    val remaining: Int? = null
)
