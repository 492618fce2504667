/*
 * Moshi-mapped JSON model pairing a thumbnail URL and label with a creationIdentifier; all fields
 * may be null.
 */
package com.daltarel.freepik.features.apps.framework.remote.model

import com.squareup.moshi.Json

data class CreationExampleScheme(

    @Json(name = "thumbnailUrl")
    val thumbnailUrl: String? = null,

    @Json(name = "label") val label: String? = null,

    @Json(name = "creationIdentifier")
    val creationIdentifier: String? = null,
)
