/*
 * Holds two nullable flags that default to false and three nullable whole-second limits that
 * default to null.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model.refactor

data class AutoAudioInputScheme(
    val allowed: Boolean? = false,
    val required: Boolean? = false,
    val minAllowedSeconds: Int? = null,
    val maxRecommendedSeconds: Int? = null,
    val maxAllowedSeconds: Int? = null,
)
