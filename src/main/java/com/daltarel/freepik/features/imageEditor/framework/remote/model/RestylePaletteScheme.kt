/*
 * Holds a restyle palette: an optional id and its list of color items.
 */
package com.daltarel.freepik.features.imageEditor.framework.remote.model

import com.daltarel.freepik.features.tti.framework.remote.model.ColorPaletteItemScheme

data class RestylePaletteScheme(
    val id: String?,
    val colors: List<ColorPaletteItemScheme>
)
