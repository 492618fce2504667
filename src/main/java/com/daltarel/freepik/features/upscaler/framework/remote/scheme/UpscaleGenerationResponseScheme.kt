/*
 * Wraps the upscale generation response, whose only key is creation.
 */
package com.daltarel.freepik.features.upscaler.framework.remote.scheme

import com.squareup.moshi.Json

data class UpscaleGenerationResponseScheme(
    @Json(name = "creation") val creation: UpscaleCreationScheme? = null,
)
