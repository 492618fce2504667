/*
 * Response listing the uploaded frame URLs; the list itself may be null.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

data class UploadFramesResponseScheme(
    val frameUrls: List<String>?,
)
