/*
 * Parses download and like counts and passes them, in that order, to StatsDomain.
 */
package com.daltarel.freepik.data.remote.schemes.common

import com.squareup.moshi.Json
import resources.StatsDomain

data class StatsScheme(
    @Json(name = "downloads")
    var downloads: Int,
    @Json(name = "likes")
    var likes: Int
) {
    fun asDomainModel(): StatsDomain {
        return StatsDomain(downloads, likes)
    }
}
