/*
 * Moshi wrapper that nests the feature body under the "feature" key.
 */
package com.daltarel.freepik.features.voiceChanger.framework.remote.model

import com.squareup.moshi.Json

data class VoiceChangerFeatureScheme(
    @Json(name = "feature") val feature: VoiceChangerFeatureBody? = null,
)
