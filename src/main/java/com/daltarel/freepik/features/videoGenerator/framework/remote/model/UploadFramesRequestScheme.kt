/*
 * Request holding a required list of frame strings to upload.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

data class UploadFramesRequestScheme(
    val frames: List<String>,
)
