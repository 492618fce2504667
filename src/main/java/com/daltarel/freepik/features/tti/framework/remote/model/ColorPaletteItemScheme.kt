/*
 * Pairs a color string with a float weight as one palette entry.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class ColorPaletteItemScheme(
    val color: String,

    val weight: Float
)
