/*
 * Maps the "meta" part of a user response, which carries stats, to the domain UserMeta.
 */
package com.daltarel.freepik.data.remote.freepik.user

import com.daltarel.freepik.data.remote.freepik.common.StatsScheme
import com.daltarel.freepik.features.profile.domain.model.UserMeta
import com.squareup.moshi.Json

data class UserMetaScheme(

    @Json(name = "stats")
    val stats: StatsScheme

) {

    //
    // Functions
    //
    fun asDomainModel(): UserMeta {
        // Stats convert through their own asDomainModel before wrapping.
        return UserMeta(stats.asDomainModel())
    }
}
