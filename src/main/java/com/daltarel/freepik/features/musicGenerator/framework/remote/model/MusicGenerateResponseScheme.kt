package com.daltarel.freepik.features.musicGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field defaults to null, so callers must null-check each one, including success.
 */
data class MusicGenerateResponseScheme(
    @field:JsonFieldName(name = "success")
    val success: Boolean? = null,
    
    @field:JsonFieldName(name = "message")
    val message: String? = null,
    
    @field:JsonFieldName(name = "job_uuid")
    val jobUuid: String? = null,
    
    @field:JsonFieldName(name = "creation")
    val creation: MusicCreationScheme? = null
)
