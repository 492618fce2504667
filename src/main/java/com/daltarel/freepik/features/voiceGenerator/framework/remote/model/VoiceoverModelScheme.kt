/*
 * Moshi-mapped shape of one voiceover model from the remote API, nesting capability, limit,
 * metadata and default-settings objects; every property defaults to null, so absent JSON keys
 * simply stay null.
 */
package com.daltarel.freepik.features.voiceGenerator.framework.remote.model

import com.squareup.moshi.Json

data class VoiceoverModelScheme(
    @Json(name = "id") val id: String? = null,
    @Json(name = "api") val api: String? = null,
    @Json(name = "model") val model: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "capabilities") val capabilities: VoiceoverCapabilitiesScheme? = null,
    @Json(name = "limits") val limits: VoiceoverLimitsScheme? = null,
    @Json(name = "metadata") val metadata: VoiceoverModelMetadataScheme? = null,
    @Json(name = "default_settings") val defaultSettings: VoiceoverSettingsScheme? = null,
    @Json(name = "baseCost")    val baseCost: Int? = null,
    @Json(name = "billingUnit") val billingUnit: Int? = null,
    @Json(name = "isUnlimited") val isUnlimited: Boolean? = null,
)
