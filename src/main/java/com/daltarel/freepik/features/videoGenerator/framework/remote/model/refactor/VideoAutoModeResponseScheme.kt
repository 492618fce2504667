/*
 * Holds one video generation configuration as nullable values: allowed keys, aspect ratios and
 * durations as lists, per-feature option configs, and single api, mode, model and resolution
 * strings.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model.refactor

import com.daltarel.freepik.features.videoGenerator.framework.remote.model.ReferencesScheme

/**
 * Every field is nullable; availableDurationRanges, slug, character, product and audioInput also
 * default to null, so a caller may leave them out.
 */
data class VideoAutoModeResponseScheme(
    val keys: List<String>?,
    val startFrame: OptionConfigScheme?,
    val endFrame: OptionConfigScheme?,
    val references: ReferencesScheme?,
    val aspectRatio: List<String>?,
    val duration: List<Int>?,
    val availableDurationRanges: List<String>? = null,
    val soundEffects: OptionConfigScheme?,
    val multishot: OptionConfigScheme?,
    val api: String?,
    val mode: String?,
    val model: String?,
    val resolution: String?,
    val slug: String? = null,

    val character: OptionConfigScheme? = null,
    val product: OptionConfigScheme? = null,
    val audioInput: AutoAudioInputScheme? = null
)
