/*
 * Carries two booleans, keyed "freepik" and "flaticon" through the j_2 annotation, and copies both
 * unchanged into the profile domain's PremiumInfo.
 */
package com.daltarel.freepik.data.remote.schemes.user

import fk.j_2

import com.daltarel.freepik.features.profile.domain.model.PremiumInfo

data class PremiumInfoScheme(
    @j_2(name = "freepik")
    val freepik: Boolean,
    @j_2(name = "flaticon")
    val flaticon: Boolean,
) {
    fun asDomainModel(): PremiumInfo {
        return PremiumInfo(
            freepik = freepik,
            flaticon = flaticon,
        )
    }
}
