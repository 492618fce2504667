package com.daltarel.freepik.features.tti.framework.remote.model

import unnamed.JsonField

/**
 * Every field is required. isLora is typed Int, unlike the Boolean isSref.
 */
data class ImageJobModifierScheme(
    @field:JsonField("id") val id: Int,
    @field:JsonField("isLora") val isLora: Int,
    @field:JsonField("isSref") val isSref: Boolean,
    @field:JsonField("key") val key: String,
    @field:JsonField("strength") val strength: Int,
    @field:JsonField("type") val type: String
)
