package com.daltarel.freepik.features.musicGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field defaults to null, so callers must null-check each one, including success.
 */
data class MusicGenerateResponseScheme(
    @JsonFieldName(name = "success")
    val success: Boolean? = null,
    
    @JsonFieldName(name = "message")
    val message: String? = null,
    
    @JsonFieldName(name = "job_uuid")
    val jobUuid: String? = null,
    
    @JsonFieldName(name = "creation")
    val creation: MusicCreationScheme? = null
)
