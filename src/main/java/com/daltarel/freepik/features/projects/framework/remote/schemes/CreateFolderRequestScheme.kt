/*
 * Request body for creating a folder: only name is required, and the other fields default to null.
 */
package com.daltarel.freepik.features.projects.framework.remote.schemes

data class CreateFolderRequestScheme(
    val name: String,
    val description: String? = null,
    val parent_reference: String? = null,
    val type: String? = null
)
