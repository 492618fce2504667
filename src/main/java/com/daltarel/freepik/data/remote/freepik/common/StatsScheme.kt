package com.daltarel.freepik.data.remote.freepik.common

import unnamed.JsonFieldName
import unnamed.Stats

data class StatsScheme(

    @JsonFieldName("downloads")
    var downloads: Int,

    @JsonFieldName("likes")
    var likes: Int,

    ) {

    /**
     * Copies both counts into a new Stats; later edits to these vars don't reach it.
     */
    fun asDomainModel(): Stats {
        return Stats().apply {
            this.downloads = this@StatsScheme.downloads
            this.likes = this@StatsScheme.likes
        }
    }
}
