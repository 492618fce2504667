/*
 * Model metadata with an order plus beta and new flags, each nullable, so missing keys stay null.
 */
package com.daltarel.freepik.features.musicGenerator.framework.remote.model

import com.squareup.moshi.Json

data class MusicModelMetadataScheme(
    @Json(name = "order")
    val order: Int? = null,
    
    @Json(name = "beta")
    val beta: Boolean? = null,
    
    @Json(name = "new")
    val new: Boolean? = null
)
