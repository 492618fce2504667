/*
 * Describes one image render request as an immutable data class. Ten fields have no default and
 * must be given, while every other field has one, so a caller names only the options a given
 * request needs.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

/**
 * Tool falls back to the text-to-image string and each nullable field to null. Properties keep
 * snake_case names, so a serializer that maps by property name emits them as written, and renaming
 * one changes that key. Generated equality and copy() cover every field, so copy(seed = 7) yields
 * a request differing only in its seed.
 */
data class RenderImageRequestScheme(
    val tool: String = "text-to-image",
    val mode: String,
    val family: String,
    val prompt: String,
    val negative_prompt: String? = null,
    val width: Int,
    val height: Int,
    val aspect_ratio: String,
    val resolution: String? = null,
    val quality: String? = null,
    val seed: Int,
    val thinking_level: String? = null,
    val use_google_search_tool: Boolean? = null,
    val variant: String? = null,
    val transparent_background: Boolean? = null,
    val smart_prompt: Boolean,
    val image_index: Int,
    val num_images: Int,
    val request_token: String? = null,
    val force_credits: Boolean? = null,
    val modifiers: List<ModifierScheme>? = null,
    val image_references: List<ImageReferenceTaggedScheme>? = null,
    val color_palette: List<ColorPaletteItemScheme>? = null,
    val color_palette_id: Int? = null,
    val metadata: RenderV4MetadataScheme? = null,
    val cinematographer: CinematographerRequestScheme? = null,
    val retouch_mode: String? = null,
    val seed_image: String? = null,
    val control_mask: String? = null,
    val reference_image: String? = null,
    val reference_type: String? = null,
    val reference_mask: String? = null,
    val character_reference_image: String? = null,
    val strength: Float? = null,
    val lora: RetouchLoraScheme? = null,
    val guidance_type: Int? = null,
    val guidance_prompt: String? = null,
    val has_changes: Boolean? = null,
    val visible: Boolean? = null,
    val patch_bounds: PatchBoundsScheme? = null,
    val patch_source_bounds: PatchBoundsScheme? = null,
    val patch_output_size: PatchOutputSizeScheme? = null,
    val patch_scale: Float? = null,
    val pad_top: Int? = null,
    val pad_bottom: Int? = null,
    val pad_left: Int? = null,
    val pad_right: Int? = null,
    val expand_input_assets: List<ExpandInputAssetScheme>? = null
)
