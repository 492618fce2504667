package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * defaultChecked is Boolean?, so null stays distinct from false.
 */
data class ConfigOptionScheme(

    @field:JsonFieldName(name = "id") val id: String? = null,

    @field:JsonFieldName(name = "name") val name: String? = null,

    @field:JsonFieldName(name = "defaultChecked")
    val defaultChecked: Boolean? = null,
)
