/*
 * Non-null order, frame rate and beta flag, held as a model's metadata.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model.refactor

data class VideoGenModeMetadataScheme(
    val order: Int,

    val fps: Int,

    val beta: Boolean,
)
