package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * enabled is Boolean?, so null means unset rather than false; description is optional.
 */
data class PresentationOptionScheme(

    @field:JsonFieldName(name = "value") val value: String? = null,

    @field:JsonFieldName(name = "label") val label: String? = null,

    @field:JsonFieldName(name = "enabled") val enabled: Boolean? = null,

    @field:JsonFieldName(name = "description")
    val description: String? = null,
)
