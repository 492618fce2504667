/*
 * Request body for a retry, carrying a required creation id as a string.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.squareup.moshi.Json

data class RetryCreationRequestScheme(
    @Json(name = "creation_id") val creationId: String
)
