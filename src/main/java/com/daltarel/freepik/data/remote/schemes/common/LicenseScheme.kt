package com.daltarel.freepik.data.remote.schemes.common

import fk.j_2
import resources.LicenseDomain

data class LicenseScheme(
    @j_2(name = "type")
    val type: String,
    @j_2(name = "url")
    val url: String,
) {
    /**
     * Copies type and url unchanged, and both are non-null here.
     */
    fun asDomainModel() = LicenseDomain(
        type = this.type,
        url = this.url
    )
}
