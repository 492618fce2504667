/*
 * Request body with one required image string for background removal.
 */
package com.daltarel.freepik.features.imageEditor.framework.remote.model

data class RemoveBackgroundRequestScheme(
    val image: String,
)
