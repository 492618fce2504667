package com.daltarel.freepik.features.imageEditor.framework.remote.model

/**
 * Modifier en el request
 */
data class TalkModifierScheme(
    val id: Int,
    val key: String,
    val type: String,
    val isLora: Boolean,
    val isSref: Boolean,
    val images: List<Int>? = null
)
