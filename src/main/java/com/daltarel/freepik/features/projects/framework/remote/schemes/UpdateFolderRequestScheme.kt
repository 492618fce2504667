/*
 * Wraps one required name string, with no other fields or defaults.
 */
package com.daltarel.freepik.features.projects.framework.remote.schemes

data class UpdateFolderRequestScheme(
    val name: String
)
