package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field is nullable with a null default, so a payload missing any key still parses and
 * callers must check each value. default stays untyped.
 */
data class WorkflowAppInputScheme(
    @field:JsonFieldName(name = "id")
    val id: String? = null,
    @field:JsonFieldName(name = "nodeId")
    val nodeId: String? = null,
    @field:JsonFieldName(name = "label")
    val label: String? = null,
    @field:JsonFieldName(name = "type")
    val type: String? = null,
    @field:JsonFieldName(name = "description")
    val description: String? = null,
    @field:JsonFieldName(name = "required")
    val required: Boolean? = null,
    @field:JsonFieldName(name = "default")
    val default: Any? = null,
    @field:JsonFieldName(name = "config")
    val config: WorkflowAppInputConfigScheme? = null,
    @field:JsonFieldName(name = "presentation")
    val presentation: WorkflowAppInputPresentationScheme? = null,
    @field:JsonFieldName(name = "descriptionMedia")
    val descriptionMedia: DescriptionMediaScheme? = null
)
