/*
 * Response holder with an optional creations list and an optional legacy video block.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

data class VideoGeneratedWrapperScheme(
    val creations: List<VideoCreationScheme>? = null,
    val video: VideoLegacyClipsScheme? = null
)
