package com.daltarel.freepik.features.imageEditor.framework.remote.model

/**
 * Style, palette, previous id and model carried as Restyle metadata.
 */
data class RestyleMetadataScheme(
    val style: RestyleStyleScheme?,
    val color_palette: RestylePaletteScheme?,
    val previous: Long,
    val model: String,
)
