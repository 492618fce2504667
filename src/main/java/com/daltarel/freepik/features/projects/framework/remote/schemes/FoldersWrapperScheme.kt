/*
 * Reads a paged folder list, pairing the data array with pagination metadata and turning both into
 * one FoldersPage for the domain layer.
 */
package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.daltarel.freepik.data.remote.profile.schemes.PaginationScheme
import com.squareup.moshi.Json
import unnamed.FolderMapper
import unnamed.FoldersPage

data class FoldersWrapperScheme(
    @Json(name = "data") val data: List<FolderScheme>?,
    @Json(name = "meta") val meta: PaginationScheme
) {
    fun toDomain(): FoldersPage {
        // A null data array gives an empty folder list; meta has no default and is required.
        val folders = data.orEmpty().map { FolderMapper.toFolder(it) }
        return FoldersPage(
            folders,
            meta.asDomainModel()
        )
    }
}
