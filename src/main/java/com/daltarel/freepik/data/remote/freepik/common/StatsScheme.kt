/*
 * Holds download and like counts read from JSON and copies them onto a newly built domain Stats.
 */
package com.daltarel.freepik.data.remote.freepik.common

import com.squareup.moshi.Json
import unnamed.Stats

data class StatsScheme(

    @Json(name = "downloads")
    var downloads: Int,

    @Json(name = "likes")
    var likes: Int,

    ) {

    fun asDomainModel(): Stats {
        return Stats().apply {
            this.downloads = this@StatsScheme.downloads
            this.likes = this@StatsScheme.likes
        }
    }
}
