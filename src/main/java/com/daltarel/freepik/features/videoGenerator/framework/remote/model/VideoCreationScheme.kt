/*
 * Holds one creation record, with its clip data kept as a ClipScheme in metadata and every field
 * nullable.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

data class VideoCreationScheme(
    val id: Long? = null,
    val identifier: String? = null,
    val family: String? = null,
    val tool: String? = null,
    val metadata: ClipScheme? = null,
    val status: String? = null
)
