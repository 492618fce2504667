package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field is nullable with a null default, so a payload missing any key still parses and
 * callers must check each value. default stays untyped.
 */
data class WorkflowAppInputScheme(
    @JsonFieldName(name = "id")
    val id: String? = null,
    @JsonFieldName(name = "nodeId")
    val nodeId: String? = null,
    @JsonFieldName(name = "label")
    val label: String? = null,
    @JsonFieldName(name = "type")
    val type: String? = null,
    @JsonFieldName(name = "description")
    val description: String? = null,
    @JsonFieldName(name = "required")
    val required: Boolean? = null,
    @JsonFieldName(name = "default")
    val default: Any? = null,
    @JsonFieldName(name = "config")
    val config: WorkflowAppInputConfigScheme? = null,
    @JsonFieldName(name = "presentation")
    val presentation: WorkflowAppInputPresentationScheme? = null,
    @JsonFieldName(name = "descriptionMedia")
    val descriptionMedia: DescriptionMediaScheme? = null
)
