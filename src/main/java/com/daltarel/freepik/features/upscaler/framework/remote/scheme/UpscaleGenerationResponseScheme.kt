package com.daltarel.freepik.features.upscaler.framework.remote.scheme

import unnamed.vx6

/**
 * creation defaults to null; callers must check it before reading results.
 */
data class UpscaleGenerationResponseScheme(
    @vx6(name = "creation") val creation: UpscaleCreationScheme? = null,
)
