/*
 * Request to start a restyle; by default it asks for one image without variations, and
 * force_credits must always be given.
 */
package com.daltarel.freepik.features.imageEditor.framework.remote.model

data class StartRestyleRequestScheme(
    val tool: String = "image-restyle",
    val mode: String,
    val num_images: Int = 1,
    val variations: Boolean = false,
    val force_credits: Boolean
)
