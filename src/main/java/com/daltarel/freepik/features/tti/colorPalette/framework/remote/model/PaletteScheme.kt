package com.daltarel.freepik.features.tti.colorPalette.framework.remote.model

import unnamed.JsonFieldName

/**
 * All fields are nullable; absent JSON keys, including colors, come through as null instead of
 * failing.
 */
data class PaletteScheme (
    @JsonFieldName(name = "id")
    val id: Int?,

    @JsonFieldName(name = "name")
    val name: String?,

    @JsonFieldName(name = "colors")
    val colors: List<PaletteColorScheme>?,

    @JsonFieldName(name = "is_public")
    val isPublic: Boolean?,

    @JsonFieldName(name = "is_owner")
    val isOwner: Boolean?,

    @JsonFieldName(name = "category")
    val category: String?,
)
