package com.daltarel.freepik.features.imageEditor.framework.remote.model

import com.squareup.moshi.JsonAdapter

/**
 * Request body for the Talk tool.
 *
 * Built via hand-written [RenderTalkRequestAdapter].
 */
data class RenderTalkRequestScheme(
    val mode: String,
    val prompt: String,
    /** The adapter omits the key entirely when this is null (NOT serialised
     *  as `"family": null`). */
    val family: String?,
    val width: Int,
    val height: Int,
    val seed: Int,
    val aspectRatio: String,
    val forceCredits: Boolean?,
    val thinkingLevel: String?,
    /** The adapter omits the key entirely when this is null. */
    val resolution: String?,
    val imageReferences: List<TalkImageReferenceScheme>,
    val modifiers: List<TalkModifierScheme> = emptyList(),
    val metadata: TalkMetadataScheme,
) {
    companion object {
        // Value written as the request's `tool` field.
        const val TOOL_TALK = "talk"

        /**
         * Returns an adapter only for this exact class and null for every other type, so Moshi
         * moves on to its next factory.
         */
        val ADAPTER_FACTORY: JsonAdapter.Factory = JsonAdapter.Factory { type, _, _ ->
            if (type == RenderTalkRequestScheme::class.java) RenderTalkRequestAdapter() else null
        }
    }
}
