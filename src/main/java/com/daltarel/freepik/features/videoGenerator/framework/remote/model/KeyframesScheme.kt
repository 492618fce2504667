/*
 * Pairs the optional start and end keyframe slots of a video.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

data class KeyframesScheme(
    val start: KeyframeDetailsScheme?,
    val end: KeyframeDetailsScheme?
)
