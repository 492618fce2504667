package com.daltarel.freepik.features.voiceChanger.framework.remote.model

import unnamed.JsonFieldName

/**
 * Wraps the body under the "feature" key; null when that key is absent.
 */
data class VoiceChangerFeatureScheme(
    @JsonFieldName("feature") val feature: VoiceChangerFeatureBody? = null,
)
