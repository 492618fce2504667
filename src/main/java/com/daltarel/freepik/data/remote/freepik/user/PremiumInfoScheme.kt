/*
 * Moshi reads the "freepik" and "flaticon" JSON keys into two premium flags, and the class
 * converts them into the domain PremiumInfo.
 */
package com.daltarel.freepik.data.remote.freepik.user

import com.daltarel.freepik.features.profile.domain.model.PremiumInfo
import com.squareup.moshi.Json

/**
 * @package com.daltarel.freepik.data.remote.freepik.user
 */
data class PremiumInfoScheme(
    @Json(name = "freepik") val freepik: Boolean,
    @Json(name = "flaticon") val flaticon: Boolean
) {

    /**
     * >>================================================================<<
     * | METHODS                                                          |
     * >>================================================================<<
     */
    fun asDomainModel(): PremiumInfo {
        // Both values are Boolean and passed by position, so swapping them would still compile.
        // The order here alone decides which flag reaches which PremiumInfo parameter.
        return PremiumInfo(freepik, flaticon)
    }
}
