/*
 * Declares the relight request body and a Moshi factory that supplies its own adapter, so a Moshi
 * instance built with ADAPTER_FACTORY serializes this class through that adapter.
 */
package com.daltarel.freepik.features.imageEditor.framework.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Outbound relight render request body, serialized by [RenderRelightRequestAdapter].
 */
data class RenderRelightRequestScheme(
    val prompt: String,
    val family: String,
    val seed: Int,
    val forceCredits: Boolean?,
    val sourceRef: String,
    val resolution: String,
    val relightMode: String,
    val lightsCount: Int?,
    val lightTransferRef: String?,
    val metadata: RelightMetadataScheme,
) {
    companion object {
        const val TOOL_RELIGHT = "relight"
        const val MODE_LIGHT_TRANSFER = "light-transfer"
        const val ASPECT_RATIO_AUTO = "auto"
        const val NOMINAL_SIZE = 1024

        /**
         * Supplies [RenderRelightRequestAdapter] for this type; any other type is left to Moshi.
         */
        val ADAPTER_FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                // Only an exact class match picks the custom adapter, and the annotations argument
                // is never consulted.
                if (type == RenderRelightRequestScheme::class.java) {
                    // A fresh adapter is built on every call to create.
                    return RenderRelightRequestAdapter()
                }

                // Null tells Moshi to ask its next factory, so all other types keep their normal
                // adapters.
                return null
            }
        }
    }
}
