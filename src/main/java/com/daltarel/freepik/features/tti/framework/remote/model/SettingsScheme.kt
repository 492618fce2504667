package com.daltarel.freepik.features.tti.framework.remote.model

import com.squareup.moshi.Json

/**
 * Settings DTO; [loraSupport] is nullable and absent by default.
 */
data class SettingsScheme(
    @Json(name = "lora_support")
    val loraSupport: Boolean? = null,
)
