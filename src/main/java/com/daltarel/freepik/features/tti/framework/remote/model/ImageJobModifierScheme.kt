package com.daltarel.freepik.features.tti.framework.remote.model

import unnamed.JsonField

/**
 * Every field is required. isLora is typed Int, unlike the Boolean isSref.
 */
data class ImageJobModifierScheme(
    @JsonField("id") val id: Int,
    @JsonField("isLora") val isLora: Int,
    @JsonField("isSref") val isSref: Boolean,
    @JsonField("key") val key: String,
    @JsonField("strength") val strength: Int,
    @JsonField("type") val type: String
)
