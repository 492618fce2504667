/*
 * One keyframe slot: its media type, url, and whether it is allowed or required.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

data class KeyframeDetailsScheme(
    val type: String?,
    val url: String?,
    val allowed: Boolean?,
    val required: Boolean?
)
