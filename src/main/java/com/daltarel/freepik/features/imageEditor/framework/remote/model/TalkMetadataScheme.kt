/*
 * Metadata for talk-to-image generation: seed, prompt and size, with nullable links to a previous
 * creation.
 */
package com.daltarel.freepik.features.imageEditor.framework.remote.model

data class TalkMetadataScheme(
    val seed: Int,
    val prompt: String,
    val width: Int,
    val height: Int,
    val previous: Long? = null,
    val previousCreationSqid: String? = null,
    val tool: String = TOOL_TALK_TO_IMAGE_V2
) {
    /**
     * Visible only within the module; holds the constant used as the default for tool.
     */
    internal companion object {
        const val TOOL_TALK_TO_IMAGE_V2 = "talk-to-image-v2"
    }
}
