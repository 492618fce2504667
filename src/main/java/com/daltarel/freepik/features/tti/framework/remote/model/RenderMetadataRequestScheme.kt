/*
 * Carries the inputs for one render-metadata request; all six fields are non-null, so each must be
 * supplied.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

internal data class RenderMetadataRequestScheme(
    val mode: String,
    val modifiers: List<ModifierScheme>,
    val aspectRatio: AspectRatioRequestScheme,
    val prompt: String,
    val experiment: String,
    val seed: Int
)
