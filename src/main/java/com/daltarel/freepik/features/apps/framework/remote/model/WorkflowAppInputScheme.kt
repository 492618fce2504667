/*
 * Holds one workflow app input as read by Moshi. Every field is nullable and defaults to null, so
 * a missing JSON key leaves that field null.
 */
package com.daltarel.freepik.features.apps.framework.remote.model

import com.squareup.moshi.Json

data class WorkflowAppInputScheme(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "nodeId")
    val nodeId: String? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "required")
    val required: Boolean? = null,
    @Json(name = "default")
    val default: Any? = null,
    @Json(name = "config")
    val config: WorkflowAppInputConfigScheme? = null,
    @Json(name = "presentation")
    val presentation: WorkflowAppInputPresentationScheme? = null,
    @Json(name = "descriptionMedia")
    val descriptionMedia: DescriptionMediaScheme? = null
)
