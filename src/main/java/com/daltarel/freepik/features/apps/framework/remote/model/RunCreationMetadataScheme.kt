package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * Keys mix snake_case and camelCase; the annotation names, not the property names, set the wire
 * keys.
 */
data class RunCreationMetadataScheme(

    @JsonFieldName(name = "type") val type: String? = null,

    @JsonFieldName(name = "workflow_run_sqid")
    val workflowRunSqid: String? = null,

    @JsonFieldName(name = "workflow_app_sqid")
    val workflowAppSqid: String? = null,

    @JsonFieldName(name = "workflow_app_name")
    val workflowAppName: String? = null,

    @JsonFieldName(name = "expectedGenerationTime")
    val expectedGenerationTime: Int? = null,
)
