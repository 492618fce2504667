/*
 * Wraps an upload result: a required success flag, with optional data and message.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

data class UploadVideoResponseScheme(
    val success: Boolean,
    val data: UploadVideoDataScheme? = null,
    val message: String? = null
)
