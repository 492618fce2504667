package com.daltarel.freepik.features.musicGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * JSON keys mix snake_case (disabled_tool, default_settings) with camelCase (baseCost,
 * billingType, isUnlimited). Each annotation holds the literal wire key, so keep them unchanged
 * when renaming properties. Every field may be null.
 */
data class MusicModelScheme(
    @JsonFieldName(name = "id")
    val id: String? = null,
    
    @JsonFieldName(name = "api")
    val api: String? = null,
    
    @JsonFieldName(name = "name")
    val name: String? = null,
    
    @JsonFieldName(name = "disabled")
    val disabled: Boolean? = null,
    
    @JsonFieldName(name = "disabled_tool")
    val disabledTool: Boolean? = null,
    
    @JsonFieldName(name = "capabilities")
    val capabilities: MusicCapabilitiesScheme? = null,
    
    @JsonFieldName(name = "limits")
    val limits: MusicLimitsScheme? = null,
    
    @JsonFieldName(name = "metadata")
    val metadata: MusicModelMetadataScheme? = null,
    
    @JsonFieldName(name = "default_settings")
    val defaultSettings: MusicDefaultSettingsScheme? = null,
    
    @JsonFieldName(name = "baseCost")
    val baseCost: Int? = null,
    
    @JsonFieldName(name = "billingType")
    val billingType: String? = null,
    
    @JsonFieldName(name = "isUnlimited")
    val isUnlimited: Boolean? = null
)
