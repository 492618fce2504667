/*
 * Holds optional metadata for a creation, read by Moshi. Each field defaults to null, and
 * generationMode comes from the "generation_mode" key.
 */
package com.daltarel.freepik.features.render.framework.remote.model

import com.squareup.moshi.Json

data class CreationMetadataScheme(
    val tags: List<String>? = null,
    val prompt: String? = null,
    val experiment: String? = null,
    val references: List<Long>? = null,
    @Json(name = "aspectRatio")
    val aspectRatio: String? = null,
    @Json(name = "generation_mode")
    val generationMode: String? = null,
)
