package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * The JSON key "logoURL" maps to logoUrl, and any absent key leaves its field null.
 */
data class ModelGroupScheme(
    @JsonFieldName(name = "id")
    val id: String? = null,
    @JsonFieldName(name = "action")
    val action: String? = null,
    @JsonFieldName(name = "name")
    val name: String? = null,
    @JsonFieldName(name = "field")
    val field: String? = null,
    @JsonFieldName(name = "values")
    val values: List<String>? = null,
    @JsonFieldName(name = "logoURL")
    val logoUrl: String? = null,
)
