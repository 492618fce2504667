/*
 * Parses a license's type and URL, both non-null, and copies them unchanged into LicenseDomain.
 */
package com.daltarel.freepik.data.remote.schemes.common

import com.squareup.moshi.Json
import resources.LicenseDomain

data class LicenseScheme(
    @Json(name = "type")
    val type: String,
    @Json(name = "url")
    val url: String,
) {
    fun asDomainModel() = LicenseDomain(
        type = this.type,
        url = this.url
    )
}
