package com.daltarel.freepik.features.projects.framework.remote.schemes

import unnamed.Folder
import unnamed.FolderMapper
import unnamed.ub7

data class FolderWrapperScheme(
    @ub7(name = "data")
    val data: FolderScheme?
) {
    /**
     * Returns null when data is null, without calling the mapper.
     */
    fun toDomain(): Folder? {
        return data?.let { FolderMapper.toFolder(it) }
    }
}
