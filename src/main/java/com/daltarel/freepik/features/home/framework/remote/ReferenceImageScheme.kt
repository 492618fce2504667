/*
 * A reference image entry bound by Moshi, whose id and type stay null when absent.
 */
package com.daltarel.freepik.features.home.framework.remote

import com.squareup.moshi.Json

data class ReferenceImageScheme(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "type")
    val type: String? = null,
)
