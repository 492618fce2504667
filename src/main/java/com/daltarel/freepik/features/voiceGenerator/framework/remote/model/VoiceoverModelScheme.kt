package com.daltarel.freepik.features.voiceGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * JSON keys mix snake_case and camelCase, so each annotation name must match the payload exactly,
 * not the property name. Every field defaults to null, so an absent key leaves null.
 */
data class VoiceoverModelScheme(
    @field:JsonFieldName(name = "id") val id: String? = null,
    @field:JsonFieldName(name = "api") val api: String? = null,
    @field:JsonFieldName(name = "model") val model: String? = null,
    @field:JsonFieldName(name = "name") val name: String? = null,
    @field:JsonFieldName(name = "capabilities") val capabilities: VoiceoverCapabilitiesScheme? = null,
    @field:JsonFieldName(name = "limits") val limits: VoiceoverLimitsScheme? = null,
    @field:JsonFieldName(name = "metadata") val metadata: VoiceoverModelMetadataScheme? = null,
    @field:JsonFieldName(name = "default_settings") val defaultSettings: VoiceoverSettingsScheme? = null,
    @field:JsonFieldName(name = "baseCost")    val baseCost: Int? = null,
    @field:JsonFieldName(name = "billingUnit") val billingUnit: Int? = null,
    @field:JsonFieldName(name = "isUnlimited") val isUnlimited: Boolean? = null,
)
