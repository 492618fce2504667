package com.daltarel.freepik.features.home.framework.remote

import unnamed.JsonFieldName

/**
 * Both fields default to null, so HeaderInfoScheme() needs no arguments.
 */
data class HeaderInfoScheme(
    @JsonFieldName(name = "background")
    val background: BackgroundScheme? = null,
    @JsonFieldName(name = "buttonText")
    val buttonText: String? = null
)
