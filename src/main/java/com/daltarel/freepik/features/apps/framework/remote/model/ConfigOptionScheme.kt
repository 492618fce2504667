package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * defaultChecked is Boolean?, so null stays distinct from false.
 */
data class ConfigOptionScheme(

    @JsonFieldName(name = "id") val id: String? = null,

    @JsonFieldName(name = "name") val name: String? = null,

    @JsonFieldName(name = "defaultChecked")
    val defaultChecked: Boolean? = null,
)
