/*
 * Holds two flags that default to false, a duration range and two other nullable flags; limit has
 * no default, so every construction must pass it, even as null.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model.refactor

data class OptionConfigScheme(
    val allowed: Boolean? = false,
    val required: Boolean? = false,
    val limit: Int?,
    val durationRange: AutoRangeScheme? = null,
    val startFrame: Boolean? = null,
    val showShotModeSelector: Boolean? = null,
)
