package com.daltarel.freepik.features.editchat.domain.model

/**
 * Identifies an image editor job by its tracked job id and its family.
 */
data class ImageEditorResult(
    val trackedJobId: String,
    val family: String,
)
