/*
 * Every field can be null, so callers must handle a missing id, key, name or preview.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model.refactor

data class CameraMotionScheme(
    val id: Int?,
    val key: String?,
    val name: String?,
    val preview: String?
)
