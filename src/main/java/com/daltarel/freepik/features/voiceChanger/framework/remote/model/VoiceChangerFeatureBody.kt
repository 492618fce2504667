package com.daltarel.freepik.features.voiceChanger.framework.remote.model

import unnamed.JsonFieldName

/**
 * Keys are camelCase here, unlike the snake_case request keys; both default to null.
 */
data class VoiceChangerFeatureBody(
    @JsonFieldName("baseCost") val baseCost: Int? = null,
    @JsonFieldName("isUnlimited") val isUnlimited: Boolean? = null,
)
