/*
 * Holds a generate-video reply: success flag, optional message and payload.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

data class GenerateVideoResponseScheme(
    val success: Boolean? = false,
    val message: String? = null,
    val data: VideoGeneratedWrapperScheme?,
)
