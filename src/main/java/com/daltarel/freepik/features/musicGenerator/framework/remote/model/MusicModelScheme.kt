package com.daltarel.freepik.features.musicGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * JSON keys mix snake_case (disabled_tool, default_settings) with camelCase (baseCost,
 * billingType, isUnlimited). Each annotation holds the literal wire key, so keep them unchanged
 * when renaming properties. Every field may be null.
 */
data class MusicModelScheme(
    @field:JsonFieldName(name = "id")
    val id: String? = null,
    
    @field:JsonFieldName(name = "api")
    val api: String? = null,
    
    @field:JsonFieldName(name = "name")
    val name: String? = null,
    
    @field:JsonFieldName(name = "disabled")
    val disabled: Boolean? = null,
    
    @field:JsonFieldName(name = "disabled_tool")
    val disabledTool: Boolean? = null,
    
    @field:JsonFieldName(name = "capabilities")
    val capabilities: MusicCapabilitiesScheme? = null,
    
    @field:JsonFieldName(name = "limits")
    val limits: MusicLimitsScheme? = null,
    
    @field:JsonFieldName(name = "metadata")
    val metadata: MusicModelMetadataScheme? = null,
    
    @field:JsonFieldName(name = "default_settings")
    val defaultSettings: MusicDefaultSettingsScheme? = null,
    
    @field:JsonFieldName(name = "baseCost")
    val baseCost: Int? = null,
    
    @field:JsonFieldName(name = "billingType")
    val billingType: String? = null,
    
    @field:JsonFieldName(name = "isUnlimited")
    val isUnlimited: Boolean? = null
)
