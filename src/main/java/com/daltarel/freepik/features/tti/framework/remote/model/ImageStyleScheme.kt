/*
 * Describes one image style entry with its preview, access flags and the modes it lists.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class ImageStyleScheme(
    val id: Int,
    val preview: String,
    val name: String,
    val premium: Boolean,
    val isFeatured: Boolean,
    val isFavorited: Boolean,
    val isOwned: Boolean,
    val isLora: Boolean,
    val modes: List<String>
)
