package com.daltarel.freepik.features.voiceGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * JSON keys mix snake_case and camelCase, so each annotation name must match the payload exactly,
 * not the property name. Every field defaults to null, so an absent key leaves null.
 */
data class VoiceoverModelScheme(
    @JsonFieldName(name = "id") val id: String? = null,
    @JsonFieldName(name = "api") val api: String? = null,
    @JsonFieldName(name = "model") val model: String? = null,
    @JsonFieldName(name = "name") val name: String? = null,
    @JsonFieldName(name = "capabilities") val capabilities: VoiceoverCapabilitiesScheme? = null,
    @JsonFieldName(name = "limits") val limits: VoiceoverLimitsScheme? = null,
    @JsonFieldName(name = "metadata") val metadata: VoiceoverModelMetadataScheme? = null,
    @JsonFieldName(name = "default_settings") val defaultSettings: VoiceoverSettingsScheme? = null,
    @JsonFieldName(name = "baseCost")    val baseCost: Int? = null,
    @JsonFieldName(name = "billingUnit") val billingUnit: Int? = null,
    @JsonFieldName(name = "isUnlimited") val isUnlimited: Boolean? = null,
)
