package com.daltarel.freepik.features.tti.framework.remote.model

/**
 * Reference image payload with the `{image, label, type, category, role?}` shape.
 */
data class ImageReferenceTaggedScheme(
    val image: String,
    val label: String,
    val type: String,
    val category: String,
    val role: String? = null
)
