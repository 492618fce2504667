package com.daltarel.freepik.features.imageEditor.framework.remote.model

/**
 * Outbound restyle render request body.
 */
data class RenderRestyleRequestScheme(
    val tool: String = "image-restyle",

    val mode: String,
    val family: String,
    val seed: Int,
    val width: Int,
    val height: Int,
    val seed_image: String,
    val force_credits: Boolean,

    val restyle_context: RestyleContextScheme,
    val metadata: RestyleMetadataScheme,
)
