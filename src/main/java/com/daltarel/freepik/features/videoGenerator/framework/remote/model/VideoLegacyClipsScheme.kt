/*
 * Legacy video shape that holds a family and its clips, both optional.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

data class VideoLegacyClipsScheme(
    val family: String? = null,
    val clips: List<ClipScheme>? = null
)
