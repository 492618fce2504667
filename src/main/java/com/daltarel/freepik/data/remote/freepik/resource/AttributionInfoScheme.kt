package com.daltarel.freepik.data.remote.freepik.resource

import unnamed.AttributionInfo
import unnamed.JsonFieldName

/**
 * Unlike the login schemes, neither field has a default, so both must be supplied.
 */
data class AttributionInfoScheme(
    @JsonFieldName(name = "link")
    val link: String,

    @JsonFieldName(name = "text")
    val text: String
) {
    fun asDomainModel(): AttributionInfo {
        return AttributionInfo(
            link = link,
            text = text
        )
    }
}
