/*
 * Maps remote video edit schemes to domain models: the response mapper feeds the model mapper,
 * which feeds the resolution mapper, and each drops entries that are missing required fields.
 */
@file:JvmName("VideoEditModelSchemeKt")

package com.daltarel.freepik.features.ctv.framework.remote.scheme

import unnamed.VideoEditModel
import unnamed.VideoEditResolution

fun VideoEditModelScheme.toDomain(): VideoEditModel? {
    // One null required field discards the whole model, and callers skip it through mapNotNull.
    if (id == null || model == null || name == null || creditsPerSecond == null) return null
    // A missing isDefault becomes false, and a null resolutions list stays null rather than empty.
    return VideoEditModel(
        id = id,
        model = model,
        name = name,
        creditsPerSecond = creditsPerSecond,
        resolutions = resolutions?.mapNotNull { it.toDomain() },
        isDefault = isDefault == true,
        minAllowedSeconds = minAllowedSeconds,
        maxAllowedSeconds = maxAllowedSeconds,
        maxFileSize = maxFileSize,
        maxPromptLength = maxPromptLength
    )
}

fun VideoEditResolutionScheme.toDomain(): VideoEditResolution? {
    if (resolution == null || creditsPerSecond == null) return null
    return VideoEditResolution(
        resolution = resolution,
        creditsPerSecond = creditsPerSecond
    )
}

fun VideoEditModelsResponseScheme.toDomain(): List<VideoEditModel> {
    // A null data list yields an empty list.
    return data?.mapNotNull { it.toDomain() } ?: emptyList()
}
