package com.daltarel.freepik.data.remote.schemes.user

import fk.j_2

import gc.a_2

data class DownloadLimitInfoScheme(
    @j_2(name = "downloads")
    val downloads: Int,
) {
    /**
     * Copies the count unchanged, with no range check, so zero or negative values pass through.
     */
    fun asDomainModel(): a_2 {
        return a_2(
            downloads = downloads,
        )
    }
}
