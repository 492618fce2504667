/*
 * Maps the trackedJobId and family response fields through Moshi into a data class.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import com.squareup.moshi.Json

data class ImageEditorResultScheme(
    @Json(name = "trackedJobId")
    val trackedJobId: String,
    @Json(name = "family")
    val family: String
)
