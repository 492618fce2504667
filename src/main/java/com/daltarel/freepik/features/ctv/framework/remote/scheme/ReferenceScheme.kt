/*
 * Edit reference entry; type defaults to image unless given.
 */
package com.daltarel.freepik.features.ctv.framework.remote.scheme

import com.squareup.moshi.Json

data class ReferenceScheme(
    @Json(name = "type")
    val type: String = "image",
    @Json(name = "url")
    val url: String
)
