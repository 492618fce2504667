package com.daltarel.freepik.features.projects.framework.remote.schemes

import unnamed.ub7

/**
 * folders defaults to empty, so a request can carry only file ids.
 */
data class MoveToFolderRequestScheme(
    @ub7(name = "files_external_ids")
    val filesExternalIds: List<Long>,

    @ub7(name = "folders")
    val folders: List<String> = emptyList()
)
