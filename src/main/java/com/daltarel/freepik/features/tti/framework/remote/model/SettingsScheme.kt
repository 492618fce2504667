package com.daltarel.freepik.features.tti.framework.remote.model

import unnamed.JsonName

/**
 * Settings DTO; [loraSupport] is nullable and absent by default.
 */
data class SettingsScheme(
    @JsonName(name = "lora_support")
    val loraSupport: Boolean? = null,
)
