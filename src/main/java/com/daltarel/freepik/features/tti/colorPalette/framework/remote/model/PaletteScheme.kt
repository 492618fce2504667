/*
 * Moshi JSON model of a named color palette with visibility and ownership flags, a category and a
 * list of weighted colors; every field may be null.
 */
package com.daltarel.freepik.features.tti.colorPalette.framework.remote.model

import com.squareup.moshi.Json

data class PaletteScheme (
    @Json(name = "id")
    val id: Int?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "colors")
    val colors: List<PaletteColorScheme>?,

    @Json(name = "is_public")
    val isPublic: Boolean?,

    @Json(name = "is_owner")
    val isOwner: Boolean?,

    @Json(name = "category")
    val category: String?,
)
