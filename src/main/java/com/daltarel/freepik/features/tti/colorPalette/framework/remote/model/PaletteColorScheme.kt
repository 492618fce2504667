package com.daltarel.freepik.features.tti.colorPalette.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field is nullable, so a missing JSON key leaves null.
 */
data class PaletteColorScheme (
    @JsonFieldName(name = "color")
    val color: String?,

    @JsonFieldName(name = "weight")
    val weight: Float?
)
