/*
 * Request body for a soft delete; the file id list is required, while folders may be omitted.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.squareup.moshi.Json

data class SoftDeleteRequestScheme(@Json(name = "files_external_ids") val filesExternalIds: List<Long>, @Json(name = "folders") val folders: List<String>? = null)
