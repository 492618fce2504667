/*
 * Describes one video generation model: its identifiers, API and mode strings, display logo and
 * localized text, expected time, keyframe and reference support, and the durations, camera
 * motions, aspect ratios, resolutions and styles it offers.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model.refactor

import com.daltarel.freepik.features.tti.framework.remote.model.AspectRatioScheme
import com.daltarel.freepik.features.tti.framework.remote.model.TextLocalizationScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.KeyframesScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.ReferencesScheme

/**
 * Every field is nullable except withSoundEffects, so callers must handle missing values; baseCost
 * defaults to 0 and style to null when omitted from the constructor.
 */
data class VideoGenAiModelScheme(
    val id: String?,

    val api: String?,

    val model: String?,

    val mode: String?,

    val limitsKey: String?,

    val logo: String?,

    val isDefault: Boolean?,

    val expectedTime: Int?,

    val localization: TextLocalizationScheme?,

    val keyframes: KeyframesScheme?,

    val references: ReferencesScheme?,

    val duration: List<Int>?,

    val cameraMotion: List<CameraMotionScheme>?,

    val aspectRatio: List<AspectRatioScheme>?,

    val resolution: List<String>?,

    val withSoundEffects: Boolean,

    val metadata: VideoGenModeMetadataScheme?,

    val baseCost: Int? = 0,

    val style: List<String>? = null
)
