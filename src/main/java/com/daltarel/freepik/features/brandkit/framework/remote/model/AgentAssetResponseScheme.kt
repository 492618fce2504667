/*
 * Moshi envelope whose data field holds one agent asset, null when absent.
 */
package com.daltarel.freepik.features.brandkit.framework.remote.model

import com.squareup.moshi.Json

data class AgentAssetResponseScheme(
    @Json(name = "data")
    val data: AgentAssetScheme? = null,
)
