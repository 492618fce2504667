/*
 * Moshi model of a feature's base cost and unlimited flag, both null when absent.
 */
package com.daltarel.freepik.features.voiceChanger.framework.remote.model

import com.squareup.moshi.Json

data class VoiceChangerFeatureBody(
    @Json(name = "baseCost") val baseCost: Int? = null,
    @Json(name = "isUnlimited") val isUnlimited: Boolean? = null,
)
