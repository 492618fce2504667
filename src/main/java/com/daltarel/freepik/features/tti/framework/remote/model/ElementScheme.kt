package com.daltarel.freepik.features.tti.framework.remote.model

/**
 * Property media_id is written in snake_case, so it carries no Json name.
 */
data class ElementScheme(
    val type: String,
    val media_id: String
)
