/*
 * Carries the attribution link and text parsed from JSON, both non-null, and asDomainModel copies
 * them unchanged into AttributionInfo.
 */
package com.daltarel.freepik.data.remote.schemes.resource

import com.squareup.moshi.Json
import unnamed.AttributionInfo

data class AttributionInfoScheme(

    @Json(name = "link")
    val link: String,

    @Json(name = "text")
    val text: String,
) {

    fun asDomainModel(): AttributionInfo {
        return AttributionInfo(
            link = this.link,
            text = this.text,
        )
    }
}
