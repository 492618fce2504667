package com.daltarel.freepik.features.tti.framework.remote.model

/**
 * The camelCase fields carry no Json name, unlike usesLeft in the describe response.
 */
data class ImageEffectScheme(
    val id: Int,
    val preview: String,
    val name: String,
    val premium: Boolean,
    val isFeatured: Boolean,
    val isFavorited: Boolean,
    val isOwned: Boolean,
    val isLora: Boolean,
    val modes: List<String>,
    val type: String
)
