package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * All fields are nullable and defaulted, so absent keys parse to null.
 */
data class WorkflowAppOutputScheme(
    @field:JsonFieldName(name = "id")
    val id: String? = null,
    @field:JsonFieldName(name = "nodeId")
    val nodeId: String? = null,
    @field:JsonFieldName(name = "label")
    val label: String? = null,
    @field:JsonFieldName(name = "type")
    val type: String? = null
)
