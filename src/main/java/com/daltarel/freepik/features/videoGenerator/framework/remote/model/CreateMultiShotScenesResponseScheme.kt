/*
 * Parsed multi-shot scene response; scenes stays null when the JSON lacks that key.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

data class CreateMultiShotScenesResponseScheme(
    @Json(name = "scenes")
    val scenes: List<MultiShotSceneScheme>? = null
)
