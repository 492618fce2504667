package com.daltarel.freepik.features.videoGenerator.framework.remote.model

/**
 * Fields carry no @Json annotation; duration is text here, unlike MultiShotSceneScheme's
 * Int.
 */
data class MultiPromptShotScheme(
    val index: Int?,
    val prompt: String?,
    val duration: String? = null,
    val cameraMotion: String? = null
)
