package com.daltarel.freepik.data.remote.schemes.common

import fk.j_2
import resources.StatsDomain

data class StatsScheme(
    @j_2(name = "downloads")
    var downloads: Int,
    @j_2(name = "likes")
    var likes: Int
) {
    /**
     * Arguments are positional, so downloads must stay before likes.
     */
    fun asDomainModel(): StatsDomain {
        return StatsDomain(downloads, likes)
    }
}
