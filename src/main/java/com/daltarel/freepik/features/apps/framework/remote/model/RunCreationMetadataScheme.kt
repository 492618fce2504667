package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * Keys mix snake_case and camelCase; the annotation names, not the property names, set the wire
 * keys.
 */
data class RunCreationMetadataScheme(

    @field:JsonFieldName(name = "type") val type: String? = null,

    @field:JsonFieldName(name = "workflow_run_sqid")
    val workflowRunSqid: String? = null,

    @field:JsonFieldName(name = "workflow_app_sqid")
    val workflowAppSqid: String? = null,

    @field:JsonFieldName(name = "workflow_app_name")
    val workflowAppName: String? = null,

    @field:JsonFieldName(name = "expectedGenerationTime")
    val expectedGenerationTime: Int? = null,
)
