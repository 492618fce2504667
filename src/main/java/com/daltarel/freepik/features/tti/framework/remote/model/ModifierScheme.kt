package com.daltarel.freepik.features.tti.framework.remote.model

/**
 * All fields default to null except strength, which defaults to 1f.
 */
data class ModifierScheme(
    val id: Int? = null,
    val key: String? = null,
    val type: String? = null,
    val isLora: Boolean? = null,
    val isSref: Boolean? = null,
    val strength: Float? = 1f,
)
