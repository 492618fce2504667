/*
 * Request body for shapes, carrying only the image as a string.
 */
package com.daltarel.freepik.features.imageEditor.framework.remote.model

data class ShapesRequestScheme(
    val image: String,
)
