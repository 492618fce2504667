/*
 * Groups a name, content, media list, duration, width and height; only firstFrameUrl has a
 * default, so callers may omit it.
 */
package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.daltarel.freepik.features.videoGenerator.framework.remote.model.MediaScheme

data class VideoProjectBodyScheme(
    val name: String,
    val content: String,
    val media: List<MediaScheme>,
    val duration: Double,
    val width: Int,
    val height: Int,
    val firstFrameUrl: String = "",
)
