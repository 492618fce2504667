/*
 * Maps a music generation response. Each @Json name ties a property to its JSON key, and every
 * field is nullable with a null default.
 */
package com.daltarel.freepik.features.musicGenerator.framework.remote.model

import com.squareup.moshi.Json

data class MusicGenerateResponseScheme(
    @Json(name = "success")
    val success: Boolean? = null,
    
    @Json(name = "message")
    val message: String? = null,
    
    @Json(name = "job_uuid")
    val jobUuid: String? = null,
    
    @Json(name = "creation")
    val creation: MusicCreationScheme? = null
)
