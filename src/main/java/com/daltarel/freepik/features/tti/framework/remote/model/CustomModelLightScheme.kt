/*
 * Describes a light by azimuth, elevation, type, color and intensity, each optional and null by
 * default.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class CustomModelLightScheme(
    val azimuth: Double? = null,

    val elevation: Double? = null,

    val type: String? = null,

    val color: String? = null,

    val intensity: Double? = null
)
