/*
 * Moshi-mapped JSON model of run creation metadata with every field nullable; @Json maps the
 * snake_case workflow keys onto camelCase properties.
 */
package com.daltarel.freepik.features.apps.framework.remote.model

import com.squareup.moshi.Json

data class RunCreationMetadataScheme(

    @Json(name = "type") val type: String? = null,

    @Json(name = "workflow_run_sqid")
    val workflowRunSqid: String? = null,

    @Json(name = "workflow_app_sqid")
    val workflowAppSqid: String? = null,

    @Json(name = "workflow_app_name")
    val workflowAppName: String? = null,

    @Json(name = "expectedGenerationTime")
    val expectedGenerationTime: Int? = null,
)
