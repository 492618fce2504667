/*
 * Describes one modifier by required type and key, with optional identifier, isLora and isSref.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class SimulateGenerationModifierScheme(
    val type: String,
    val key: String,
    val identifier: String? = null,
    val isLora: Boolean? = null,
    val isSref: Boolean? = null,
)
