/*
 * Mode experiment entry; every field is nullable, so each needs a null check.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class ModeExperimentScheme(
    val id: String?,
    val weight: Int?,
    val mode: String?,
    val model: String?,
    val loraSupport: Boolean?,
)
