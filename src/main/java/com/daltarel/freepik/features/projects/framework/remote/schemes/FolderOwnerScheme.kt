/*
 * Folder owner details, mapped from snake_case JSON keys; any key missing from the payload leaves
 * its field null.
 */
package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.squareup.moshi.Json

data class FolderOwnerScheme(
    @Json(name = "user_id") val userId: Long? = null,
    @Json(name = "avatar") val avatar: String? = null,
    @Json(name = "display_name") val displayName: String? = null,
    @Json(name = "email") val email: String? = null
)
