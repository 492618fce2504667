/*
 * Groups a nullable list of video models under one mode, with its id, logo, default flag and
 * localized text.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model.refactor

import com.daltarel.freepik.features.tti.framework.remote.model.TextLocalizationScheme

data class VideoGenModeScheme(
    val id: Int?,

    val logo: String?,

    val isDefault: Boolean?,

    val localization: TextLocalizationScheme?,

    val models: List<VideoGenAiModelScheme>?,
)
