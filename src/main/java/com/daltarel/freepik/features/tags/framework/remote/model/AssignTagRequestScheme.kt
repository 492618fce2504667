package com.daltarel.freepik.features.tags.framework.remote.model

import unnamed.JsonFieldName

/**
 * When no value is passed, the constructor fills surface with "creation_detail".
 */
data class AssignTagRequestScheme(
    @JsonFieldName("tag_id") val tagId: Long,
    @JsonFieldName("surface") val surface: String = "creation_detail",
)
