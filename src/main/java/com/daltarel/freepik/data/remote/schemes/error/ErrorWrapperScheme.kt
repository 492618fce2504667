package com.daltarel.freepik.data.remote.schemes.error

import yd.j_2

/**
 * Holds an ErrorScheme alongside its env string; both non-nullable.
 */
data class ErrorWrapperScheme(
    @field:j_2(name = "env")
    val env: String,
    @field:j_2(name = "error")
    val errorScheme: ErrorScheme
)
