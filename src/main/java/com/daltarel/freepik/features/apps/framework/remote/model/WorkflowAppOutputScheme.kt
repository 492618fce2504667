/*
 * Holds one workflow app output as read by Moshi. Each field is null when its JSON key is absent.
 */
package com.daltarel.freepik.features.apps.framework.remote.model

import com.squareup.moshi.Json

data class WorkflowAppOutputScheme(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "nodeId")
    val nodeId: String? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "type")
    val type: String? = null
)
