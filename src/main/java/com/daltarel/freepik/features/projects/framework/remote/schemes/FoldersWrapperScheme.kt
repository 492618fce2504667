package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.daltarel.freepik.data.remote.profile.schemes.PaginationScheme
import unnamed.FolderMapper
import unnamed.FoldersPage
import unnamed.ub7

data class FoldersWrapperScheme(
    @ub7(name = "data") val data: List<FolderScheme>?,
    @ub7(name = "meta") val meta: PaginationScheme
) {
    fun toDomain(): FoldersPage {
        // A null data list yields a page with no folders. Meta is non-null and is always
        // converted.
        val folders = data.orEmpty().map { FolderMapper.toFolder(it) }
        return FoldersPage(
            folders,
            meta.asDomainModel()
        )
    }
}
