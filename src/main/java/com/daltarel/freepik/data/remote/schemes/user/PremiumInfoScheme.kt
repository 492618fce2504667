package com.daltarel.freepik.data.remote.schemes.user

import fk.j_2

import gc.b_2

data class PremiumInfoScheme(
    @j_2(name = "freepik")
    val freepik: Boolean,
    @j_2(name = "flaticon")
    val flaticon: Boolean,
) {
    /**
     * Both flags are copied independently; neither one implies the other.
     */
    fun asDomainModel(): b_2 {
        return b_2(
            freepik = freepik,
            flaticon = flaticon,
        )
    }
}
