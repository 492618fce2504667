package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * Elements are untyped, so readers must check each value's runtime type.
 */
data class VideoModifyReferencePositionScheme(
    @JsonFieldName(name = "values")
    val values: List<Any>? = null,
)
