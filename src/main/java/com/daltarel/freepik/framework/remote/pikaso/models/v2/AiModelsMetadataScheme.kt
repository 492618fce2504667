/*
 * Moshi model holding the tti and ttv tool groups; a missing key leaves that property null.
 */
package com.daltarel.freepik.framework.remote.pikaso.models.v2

import com.squareup.moshi.Json

data class AiModelsMetadataScheme(
    @Json(name = "tti")
    val tti: ToolGroupsScheme? = null,
    @Json(name = "ttv")
    val ttv: ToolGroupsScheme? = null,
)
