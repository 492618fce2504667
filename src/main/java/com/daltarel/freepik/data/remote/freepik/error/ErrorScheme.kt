package com.daltarel.freepik.data.remote.freepik.error

import unnamed.JsonFieldName

/**
 * All fields are non-null with no defaults, unlike the other schemes here.
 */
data class ErrorScheme(
    @field:JsonFieldName(name = "code") val code: Int,
    @field:JsonFieldName(name = "fptrace_id") val traceId: String,
    @field:JsonFieldName(name = "message") val message: String,
    @field:JsonFieldName(name = "timestamp") val timestamp: String,
    @field:JsonFieldName(name = "type") val type: String
)
