package com.daltarel.freepik.data.remote.freepik.error

import unnamed.JsonFieldName

/**
 * All fields are non-null with no defaults, unlike the other schemes here.
 */
data class ErrorScheme(
    @JsonFieldName(name = "code") val code: Int,
    @JsonFieldName(name = "fptrace_id") val traceId: String,
    @JsonFieldName(name = "message") val message: String,
    @JsonFieldName(name = "timestamp") val timestamp: String,
    @JsonFieldName(name = "type") val type: String
)
