/*
 * Plain data for one Lora entry, where isOwned and isTraining default to false, so callers may
 * omit them.
 */
package com.daltarel.freepik.features.lora.framework.remote.model

data class LoraScheme(
    val id: Int,
    val name: String,
    val type: String,
    val premium: Boolean,
    val preview: String,
    val isFavorited: Boolean,
    val isFeatured: Boolean,
    val strength: Float,
    val isPublic: Boolean,
    val modes: List<String>,
    val isOwned: Boolean = false,
    val isTraining: Boolean = false,
)
