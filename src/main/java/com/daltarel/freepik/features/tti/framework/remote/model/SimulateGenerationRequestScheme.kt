package com.daltarel.freepik.features.tti.framework.remote.model

/**
 * Asks for the credit cost of the listed items; forceCredits defaults to null, not false, so it
 * stays unset unless a caller chooses.
 */
data class SimulateGenerationRequestScheme(
    val items: List<SimulateGenerationItemScheme>,
    val forceCredits: Boolean? = null // true para forzar el uso de créditos
)
