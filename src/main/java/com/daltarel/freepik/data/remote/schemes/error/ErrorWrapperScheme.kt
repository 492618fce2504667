/*
 * Moshi maps a JSON error body's "env" and nested "error" object into this wrapper.
 */
package com.daltarel.freepik.data.remote.schemes.error

import com.squareup.moshi.Json

data class ErrorWrapperScheme(
    @Json(name = "env")
    val env: String,
    @Json(name = "error")
    val errorScheme: ErrorScheme
)
