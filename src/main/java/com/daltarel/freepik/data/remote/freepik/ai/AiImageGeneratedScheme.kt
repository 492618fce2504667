/*
 * Holds a generated image as a single base64-encoded string.
 */
package com.daltarel.freepik.data.remote.freepik.ai

data class AiImageGeneratedScheme(
    val base64: String,
)
