/*
 * Holds one prompt string, which cannot be null.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

data class PromptEnhancerResponseScheme(
    val prompt: String
)
