package com.daltarel.freepik.features.tti.framework.remote.model

import unnamed.CreationModifier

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
) {
    /** The key is the modifier's name and its type the model type; a LoRA gets styleType 1. */
    fun toDomain(): CreationModifier =
        CreationModifier(id = id ?: 0, name = key.orEmpty(), modelType = type.orEmpty(), styleType = if (isLora == true) 1 else 0)
}
