package com.daltarel.freepik.data.remote.schemes.user

import com.squareup.moshi.Json

import com.daltarel.freepik.features.profile.domain.model.PremiumInfo

data class PremiumInfoScheme(
    @Json(name = "freepik")
    val freepik: Boolean,
    @Json(name = "flaticon")
    val flaticon: Boolean,
) {
    /**
     * Both flags are copied independently; neither one implies the other.
     */
    fun asDomainModel(): PremiumInfo {
        return PremiumInfo(
            freepik = freepik,
            flaticon = flaticon,
        )
    }
}
