package com.daltarel.freepik.data.remote.schemes.resource

import unnamed.AttributionInfo
import fk.Json

/**
 * Unlike the other schemes here, link and text have no defaults and are non-null.
 */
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
