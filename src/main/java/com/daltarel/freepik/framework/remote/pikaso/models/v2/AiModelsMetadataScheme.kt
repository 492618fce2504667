package com.daltarel.freepik.framework.remote.pikaso.models.v2

import unnamed.JsonFieldName

/**
 * Both groups default to null, so a response missing either key still parses.
 */
data class AiModelsMetadataScheme(
    @JsonFieldName(name = "tti")
    val tti: ToolGroupsScheme? = null,
    @JsonFieldName(name = "ttv")
    val ttv: ToolGroupsScheme? = null,
)
