package com.daltarel.freepik.features.videoGenerator.framework.remote.model

/**
 * Envelope around [VideoStatusDataScheme], delivered under a `data` key.
 */
data class VideoStatusWrapperScheme(
    val data: VideoStatusDataScheme
)
