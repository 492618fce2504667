package com.daltarel.freepik.features.tti.framework.remote.model

/**
 * Only mode, prompt and variations lack defaults. num_images defaults to 1. references defaults to
 * an empty list, not null as modifiers and color_palette do, so a call that leaves it out still
 * carries a list.
 */
data class StartImageGeneratorRequestScheme(
    val mode: String,
    val prompt: String, // Prompt usado para la generación de la imagen
    val variations: Boolean, // Indica si se deben generar variaciones
    val num_images: Int = 1, // Número de imágenes a generar
    val modifiers: List<ModifierScheme>? = null, // Lista opcional de modificadores
    val references: List<ImageReferenceTaggedScheme>? = emptyList(), // Lista opcional de referencias
    val aspect_ratio: String? = null, // Relación de aspecto opcional
    val force_credits: Boolean? = null, // Indicador opcional sobre créditos
    val color_palette: List<ColorPaletteItemScheme>? = null, // Paleta de colores opcional
    val color_palette_id: Int? = null, // ID opcional de paleta de colores
    val family: String? = null // Familia opcional
)
