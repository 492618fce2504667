package com.daltarel.freepik.features.tti.colorPalette.framework.remote.model

import unnamed.JsonFieldName

/**
 * All fields are nullable; absent JSON keys, including colors, come through as null instead of
 * failing.
 */
data class PaletteScheme (
    @field:JsonFieldName(name = "id")
    val id: Int?,

    @field:JsonFieldName(name = "name")
    val name: String?,

    @field:JsonFieldName(name = "colors")
    val colors: List<PaletteColorScheme>?,

    @field:JsonFieldName(name = "is_public")
    val isPublic: Boolean?,

    @field:JsonFieldName(name = "is_owner")
    val isOwner: Boolean?,

    @field:JsonFieldName(name = "category")
    val category: String?,
)
