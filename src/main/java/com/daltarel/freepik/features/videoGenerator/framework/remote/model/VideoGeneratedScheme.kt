/*
 * Groups a non-null list of ClipScheme entries under a family name that may be null.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

data class VideoGeneratedScheme(
    val family: String?,
    val clips: List<ClipScheme>
)
