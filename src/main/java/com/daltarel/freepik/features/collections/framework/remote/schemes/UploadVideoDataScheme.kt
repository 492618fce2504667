/*
 * Nullable details of an uploaded video; only creationId has a default, so callers may omit it.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

data class UploadVideoDataScheme(
    val path: String?,
    val size: Long?,
    val originalName: String?,
    val videoUploadId: String?,
    val familyId: String?,
    val creationId: String? = null
)
