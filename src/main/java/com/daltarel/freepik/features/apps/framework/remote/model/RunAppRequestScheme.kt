package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * inputs is required with no default; overrides is optional and defaults to null.
 */
data class RunAppRequestScheme(

    @JsonFieldName(name = "inputs") val inputs: Map<String, String>,

    @JsonFieldName(name = "overrides")
    val overrides: Map<String, Map<String, Any>>? = null,
)
