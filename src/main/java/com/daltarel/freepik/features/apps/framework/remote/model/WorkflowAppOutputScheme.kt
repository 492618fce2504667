package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * All fields are nullable and defaulted, so absent keys parse to null.
 */
data class WorkflowAppOutputScheme(
    @JsonFieldName(name = "id")
    val id: String? = null,
    @JsonFieldName(name = "nodeId")
    val nodeId: String? = null,
    @JsonFieldName(name = "label")
    val label: String? = null,
    @JsonFieldName(name = "type")
    val type: String? = null
)
