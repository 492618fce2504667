/*
 * Metadata for skin enhancement: tool defaults to skin-enhancer, and previous, skinDetail and
 * optimizedFor may be null.
 */
package com.daltarel.freepik.features.imageEditor.framework.remote.model

data class SkinEnhancerMetadataScheme(
    val sharpen: Int,
    val smartGrain: Int,
    val version: String,
    val tool: String = "skin-enhancer",
    val previous: Long? = null,
    val skinDetail: Int? = null,
    val optimizedFor: String? = null,
)
