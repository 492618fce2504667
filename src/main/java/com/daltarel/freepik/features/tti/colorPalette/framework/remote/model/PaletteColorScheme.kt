/*
 * Moshi JSON model of one palette color and its weight, both nullable.
 */
package com.daltarel.freepik.features.tti.colorPalette.framework.remote.model

import com.squareup.moshi.Json

data class PaletteColorScheme (
    @Json(name = "color")
    val color: String?,

    @Json(name = "weight")
    val weight: Float?
)
