/*
 * Carries an image edit request; reference image ids are optional and default to null.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class ImageEditorRequestScheme(
    val prompt: String,
    val seedImageId: String,
    val seedImageType: String,
    val referenceImageIds: List<String>? = null,
    val family: String
)
