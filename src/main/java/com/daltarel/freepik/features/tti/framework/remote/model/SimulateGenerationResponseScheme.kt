/*
 * Holds one simulated generation's per-item results plus a single aggregate total.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class SimulateGenerationResponseScheme(
    val items: List<SimulateGenerationItemResultScheme>,
    val total: SimulateGenerationTotalScheme
)
