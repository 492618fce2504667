/*
 * Holds an error body read from JSON: code, message, timestamp, type and a trace id taken from
 * fptrace_id.
 */
package com.daltarel.freepik.data.remote.schemes.error

import com.squareup.moshi.Json

data class ErrorScheme(
    @Json(name = "code")
    val code: Int,
    @Json(name = "fptrace_id")
    val traceId: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "timestamp")
    val timestamp: String,
    @Json(name = "type")
    val type: String
)
