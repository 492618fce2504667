/*
 * Unwraps a single-folder response from its data key into a domain Folder.
 */
package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.squareup.moshi.Json
import unnamed.Folder
import unnamed.FolderMapper

data class FolderWrapperScheme(
    @Json(name = "data")
    val data: FolderScheme?
) {
    fun toDomain(): Folder? {
        // A null data value yields null rather than an error.
        return data?.let { FolderMapper.toFolder(it) }
    }
}
