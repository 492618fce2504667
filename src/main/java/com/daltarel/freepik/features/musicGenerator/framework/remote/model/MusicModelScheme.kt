/*
 * Describes one music model and nests the capabilities, limits, metadata and default-settings
 * schemes. Every property is nullable with a null default, so any omitted key, nested objects
 * included, stays null.
 */
package com.daltarel.freepik.features.musicGenerator.framework.remote.model

import com.squareup.moshi.Json

data class MusicModelScheme(
    @Json(name = "id")
    val id: String? = null,
    
    @Json(name = "api")
    val api: String? = null,
    
    @Json(name = "name")
    val name: String? = null,
    
    @Json(name = "disabled")
    val disabled: Boolean? = null,
    
    @Json(name = "disabled_tool")
    val disabledTool: Boolean? = null,
    
    @Json(name = "capabilities")
    val capabilities: MusicCapabilitiesScheme? = null,
    
    @Json(name = "limits")
    val limits: MusicLimitsScheme? = null,
    
    @Json(name = "metadata")
    val metadata: MusicModelMetadataScheme? = null,
    
    @Json(name = "default_settings")
    val defaultSettings: MusicDefaultSettingsScheme? = null,
    
    @Json(name = "baseCost")
    val baseCost: Int? = null,
    
    @Json(name = "billingType")
    val billingType: String? = null,
    
    @Json(name = "isUnlimited")
    val isUnlimited: Boolean? = null
)
