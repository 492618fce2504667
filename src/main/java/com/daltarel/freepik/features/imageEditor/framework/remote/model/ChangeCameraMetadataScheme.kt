package com.daltarel.freepik.features.imageEditor.framework.remote.model

/**
 * Metadata of a change-camera render, written by [RenderChangeCameraRequestAdapter];
 * previous and previousCreationSqid are left out of the JSON when null.
 */
data class ChangeCameraMetadataScheme(
    val seed: Int,
    val index: Int,
    val prompt: String?,
    val width: Int,
    val height: Int,
    val previous: Int? = null,
    val previousCreationSqid: String? = null,
    val aspectRatio: String,
    val detectionMode: String,
    val unlimited: Boolean,
    val cameraRotate: Int,
    val cameraVertical: Int,
    val cameraCloseup: Int,
)
