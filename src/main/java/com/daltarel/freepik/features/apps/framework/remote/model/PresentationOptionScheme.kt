package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * enabled is Boolean?, so null means unset rather than false; description is optional.
 */
data class PresentationOptionScheme(

    @JsonFieldName(name = "value") val value: String? = null,

    @JsonFieldName(name = "label") val label: String? = null,

    @JsonFieldName(name = "enabled") val enabled: Boolean? = null,

    @JsonFieldName(name = "description")
    val description: String? = null,
)
