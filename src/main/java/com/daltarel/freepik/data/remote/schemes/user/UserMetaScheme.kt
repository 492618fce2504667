/*
 * Holds the user response's "stats" object and converts it to e_2 by delegating to StatsScheme's
 * own asDomainModel.
 */
package com.daltarel.freepik.data.remote.schemes.user

import com.daltarel.freepik.data.remote.schemes.common.StatsScheme

import com.squareup.moshi.Json

import gc.e_2

data class UserMetaScheme(
    @Json(name = "stats")
    val stats: StatsScheme,
) {
    fun asDomainModel(): e_2 {
        return e_2(
            stats = stats.asDomainModel(),
        )
    }
}
