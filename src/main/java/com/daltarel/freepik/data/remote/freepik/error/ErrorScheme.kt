/*
 * Describes an API error object; all five fields are non-null with no defaults, and "fptrace_id"
 * maps to traceId.
 */
package com.daltarel.freepik.data.remote.freepik.error

import com.squareup.moshi.Json

data class ErrorScheme(
    @Json(name = "code") val code: Int,
    @Json(name = "fptrace_id") val traceId: String,
    @Json(name = "message") val message: String,
    @Json(name = "timestamp") val timestamp: String,
    @Json(name = "type") val type: String
)
