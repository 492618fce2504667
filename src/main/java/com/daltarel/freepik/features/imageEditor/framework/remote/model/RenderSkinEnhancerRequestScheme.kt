package com.daltarel.freepik.features.imageEditor.framework.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Outbound skin enhancer render request body, serialized by
 * [RenderSkinEnhancerRequestAdapter], which omits [skinDetail],
 * [optimizedFor] and [family] when they are null.
 */
data class RenderSkinEnhancerRequestScheme(
    val mode: String,
    val input_image: String,
    val sharpen: Int,
    val smartGrain: Int,
    val skinDetail: Int? = null,
    val optimizedFor: String? = null,
    val family: String? = null,
    val metadata: SkinEnhancerMetadataScheme,
) {

    companion object {
        /**
         * Annotations are ignored, so annotated uses of this type still get the write-only
         * adapter.
         */
        val ADAPTER_FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(
                type: Type,
                annotations: Set<Annotation>,
                moshi: Moshi
            ): JsonAdapter<*>? {
                // Returning null hands every other type to Moshi's next factory and leaves its
                // serialization unchanged.
                if (type != RenderSkinEnhancerRequestScheme::class.java) return null
                // Manual write-only serialization for the nullable `skinDetail` /
                // `optimizedFor` / `family` and the nested metadata object.
                return RenderSkinEnhancerRequestAdapter()
            }
        }
    }
}
