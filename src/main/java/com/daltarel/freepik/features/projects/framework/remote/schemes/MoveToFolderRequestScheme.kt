/*
 * Builds the request body for moving files, given by ID, plus an optional list of folder strings.
 */
package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.squareup.moshi.Json

data class MoveToFolderRequestScheme(
    @Json(name = "files_external_ids")
    val filesExternalIds: List<Long>,

    @Json(name = "folders")
    val folders: List<String> = emptyList()
)
