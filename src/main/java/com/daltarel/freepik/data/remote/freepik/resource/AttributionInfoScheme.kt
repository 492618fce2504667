/*
 * Moshi model of a resource's attribution link and text, both non-null and copied unchanged into
 * AttributionInfo.
 */
package com.daltarel.freepik.data.remote.freepik.resource

import com.squareup.moshi.Json
import unnamed.AttributionInfo

data class AttributionInfoScheme(
    @Json(name = "link")
    val link: String,

    @Json(name = "text")
    val text: String
) {
    fun asDomainModel(): AttributionInfo {
        return AttributionInfo(
            link = link,
            text = text
        )
    }
}
