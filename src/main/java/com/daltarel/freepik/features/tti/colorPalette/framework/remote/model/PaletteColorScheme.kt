package com.daltarel.freepik.features.tti.colorPalette.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field is nullable, so a missing JSON key leaves null.
 */
data class PaletteColorScheme (
    @field:JsonFieldName(name = "color")
    val color: String?,

    @field:JsonFieldName(name = "weight")
    val weight: Float?
)
