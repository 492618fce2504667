/*
 * Lists the values Moshi accepts for a folder's type key, each constant bound to its JSON string.
 */
package com.daltarel.freepik.features.projects.framework.remote.schemes

import com.squareup.moshi.Json

enum class FolderTypeScheme {
    @Json(name = "project") PROJECT,
    @Json(name = "folder") FOLDER,
    @Json(name = "project_default") PROJECT_DEFAULT,
    @Json(name = "pikaso_root") WORKSPACE,
    @Json(name = "workspace") ROOT
}
