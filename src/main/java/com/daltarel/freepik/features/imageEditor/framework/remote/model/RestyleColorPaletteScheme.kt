/*
 * Holds a named color palette: its id, its list of color entries, and optional public, owner and
 * category details.
 */
package com.daltarel.freepik.features.imageEditor.framework.remote.model

import com.daltarel.freepik.features.tti.framework.remote.model.ColorPaletteItemScheme

/**
 * The last three fields default to null, so a palette can be built from only its id, name and
 * colors.
 */
data class RestyleColorPaletteScheme(
    val id: Int,
    val name: String,
    val colors: List<ColorPaletteItemScheme>,
    val is_public: Boolean? = null,
    val is_owner: Boolean? = null,
    val category: String? = null,
)
