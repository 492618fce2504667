package com.daltarel.freepik.features.upscaler.framework.remote.scheme

import unnamed.vx6

/**
 * Every field may be null; data values are untyped and need casting.
 */
data class UpscalePresetScheme(
    @vx6(name = "id") val id: Int? = null,
    @vx6(name = "name") val name: String? = null,
    @vx6(name = "type") val type: String? = null,
    @vx6(name = "data") val data: Map<String, Any>? = null,
    @vx6(name = "isOwner") val isOwner: Boolean? = null,
)
