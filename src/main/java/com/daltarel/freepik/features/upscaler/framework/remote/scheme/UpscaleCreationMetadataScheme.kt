package com.daltarel.freepik.features.upscaler.framework.remote.scheme

import unnamed.vx6

/**
 * All fields default to null; callers must handle any being absent.
 */
data class UpscaleCreationMetadataScheme(
    @vx6(name = "jobId") val jobId: String? = null,
    @vx6(name = "scale") val scale: String? = null,
    @vx6(name = "expectTime") val expectTime: Int? = null,
)
