package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * All fields are nullable and default to null, so callers must null-check.
 */
data class ConfigItemScheme(

    @JsonFieldName(name = "type") val type: String? = null,

    @JsonFieldName(name = "value") val value: String? = null,

    @JsonFieldName(name = "creationIdentifier")
    val creationIdentifier: String? = null,
)
